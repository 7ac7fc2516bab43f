// Stand-in for Minecraft 1.20.1 (stubs/, see README): records the text drawn on the screen; fills
// draw nothing that can be read back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /** A line of text with its position (the centre, for centred text) and colour. */
    public record Text(String text, int x, int y, int color) {
    }

    public final List<Text> texts = new ArrayList<>();

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        texts.add(new Text(text.getString(), centerX, y, color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(new Text(text, x, y, color));
        return x;
    }
}
