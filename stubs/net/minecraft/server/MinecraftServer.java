// Stand-in for Minecraft.
package net.minecraft.server;

public interface MinecraftServer {
	net.minecraft.server.level.ServerLevel overworld();
}
