// Stand-in for Minecraft.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<StringTag> {
	/**
	 * A bad index throws here, unlike Minecraft.
	 */
	public String getString(int index) { return get(index).value(); }
}
