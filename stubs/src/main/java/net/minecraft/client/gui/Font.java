// Stand-in for Minecraft 1.20.1 (stubs/, see README): the font text is drawn with.
package net.minecraft.client.gui;

public class Font {
}
