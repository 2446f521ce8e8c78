// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.io.*;
import java.util.HashMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final HashMap<String, SavedData> cache = new HashMap<>();
	private final File dataFolder;

	public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			try (var in = new ObjectInputStream(new FileInputStream(new File(dataFolder, key + ".dat")))) {
				// This reads a Java-serialized tag and passes null registries, unlike Minecraft's
				// NBT files.
				return factory.deserializer().apply((CompoundTag) in.readObject(), null);
			} catch (FileNotFoundException e) {
				return factory.constructor().get();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	public void save() throws IOException {
		dataFolder.mkdirs();
		for (var entry : cache.entrySet()) {
			// This stub never clears the dirty flag, unlike Minecraft.
			if (entry.getValue().isDirty()) {
				try (var out = new ObjectOutputStream(new FileOutputStream(new File(dataFolder, entry.getKey() + ".dat")))) {
					out.writeObject(entry.getValue().save(new CompoundTag(), null));
				}
			}
		}
	}
}
