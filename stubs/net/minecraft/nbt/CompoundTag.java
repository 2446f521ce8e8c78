// Stand-in for Minecraft.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, ListTag> {
	/**
	 * This stub ignores the type, unlike Minecraft.
	 */
	public ListTag getList(String key, int type) { return getOrDefault(key, new ListTag()); }
}
