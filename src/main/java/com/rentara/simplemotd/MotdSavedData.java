/*
 * Keeps the server's MOTD lines as a SavedData entry. get and getMotdData ask the data storage for
 * it, and the storage builds an empty instance with the no-argument constructor or rebuilds one
 * from NBT through load. addMessage and clearMessages change the in-memory list. save writes the
 * list back as a ListTag of strings under "Messages".
 */
package com.rentara.simplemotd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.jetbrains.annotations.NotNull;

/**
 * List of MOTD lines, saved under DATA_NAME in the overworld's data storage. Every change
 * must call setDirty, or it is not written to disk.
 */
public class MotdSavedData extends SavedData {
    private static final String DATA_NAME = "simplemotd_messages";
    private List<String> messages = new ArrayList<>();



    public MotdSavedData(CompoundTag nbt) {
        // If the "Messages" key is missing, getList returns an empty list, so such a tag loads as
        // zero lines.
        ListTag listTag = nbt.getList("Messages", 8); // 8 is String type
        for (int i = 0; i < listTag.size(); i++) {
            messages.add(listTag.getString(i));
        }
    }

  public MotdSavedData() {

  }

  @Override
    public @NotNull CompoundTag save(CompoundTag nbt,  HolderLookup.Provider provider) {
        ListTag listTag = new ListTag();
        for (String message : messages) {
            listTag.add(StringTag.valueOf(message));
        }

      // The key must match the one read in the constructor, and lines are written in list order so
      // they reload in that order.
      nbt.put("Messages", listTag);
      return nbt;
    }

    /**
     * Uses whatever storage is passed in, while get always resolves the overworld's storage.
     */
    public static MotdSavedData getMotdData(DimensionDataStorage storage) {
        SavedData.Factory<MotdSavedData> factory = new SavedData.Factory<>(
            MotdSavedData::new,
            MotdSavedData::load,
            null

        );
        return storage.computeIfAbsent(factory, DATA_NAME);
    }

    // 从存档加载数据的方法（需要传递 HolderLookup.Provider）
    public static MotdSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        return new MotdSavedData(tag);
    }

    public static MotdSavedData get(ServerLevel level) {
        // Going through the overworld makes every dimension share one list, so a player logging in
        // the Nether sees the same lines.
        DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
        return storage.computeIfAbsent(
            new SavedData.Factory<>(
                MotdSavedData::new,
                MotdSavedData::load,
                null // 不使用数据修复类型，传 null
            ),
            DATA_NAME
        );
  }

    public void addMessage(String message) {
        // Null or empty input is dropped without marking the data dirty.
        if (message != null && !message.isEmpty()) {
            messages.add(message);
            this.setDirty();
        }
  }

    public void clearMessages() {
        messages.clear();
        this.setDirty();
    }

    /**
     * The view is read-only, so changes have to go through addMessage or clearMessages, which set
     * dirty. It still reflects later changes to the list.
     */
    public List<String> getMessages() {
        return Collections.unmodifiableList(messages);
    }
}
