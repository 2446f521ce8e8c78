// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(int permissionLevel, ServerLevel getLevel) {
	public boolean hasPermission(int level) { return permissionLevel >= level; }
	/**
	 * This stub prints to stdout and ignores allowLogging.
	 */
	public void sendSuccess(java.util.function.Supplier<Component> message, boolean allowLogging) { System.out.println(message.get().getString()); }
}
