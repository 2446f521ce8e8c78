// Stand-in for Minecraft.
package net.minecraft.nbt;

public record StringTag(String value) implements java.io.Serializable {
	public static StringTag valueOf(String value) { return new StringTag(value); }
}
