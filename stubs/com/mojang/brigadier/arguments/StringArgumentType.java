// Stand-in for Mojang's brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
	public static StringArgumentType greedyString() { return new StringArgumentType(); }
	/**
	 * A missing name gives null here, while Brigadier throws.
	 */
	public static String getString(CommandContext<?> context, String name) { return (String) context.arguments().get(name); }
}
