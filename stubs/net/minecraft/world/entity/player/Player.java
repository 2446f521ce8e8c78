// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

public interface Player {
	/**
	 * This stub returns ServerLevel, while Minecraft's Player.level() returns Level.
	 */
	net.minecraft.server.level.ServerLevel level();
	void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay);
}
