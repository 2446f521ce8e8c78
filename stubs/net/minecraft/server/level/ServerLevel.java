// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.storage.DimensionDataStorage;

public record ServerLevel(DimensionDataStorage getDataStorage, net.minecraft.server.MinecraftServer getServer) {
}
