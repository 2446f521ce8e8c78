// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public record ServerPlayer(String name, ServerLevel level) implements net.minecraft.world.entity.player.Player {
	/**
	 * This stub prints to stdout and ignores overlay.
	 */
	public void displayClientMessage(Component message, boolean overlay) { System.out.println("[to " + name + "] " + message.getString()); }
}
