/*
 * Button with an empty label that paints a small pixel magnifying glass over its usual background.
 * It picks between two greens according to m_198029_().
 */
package com.lannevo.chestsearch.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class MagnifierButton extends Button {
    public MagnifierButton(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress, Button.f_252438_);
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_87963_(graphics, mouseX, mouseY, partialTick);
        int color = m_198029_() ? 0xFFB6FFC4 : 0xFF39FF6A;
        // The offsets of 3 and 4 place the 7x7-pixel glyph near the centre; on a 28x20 button this
        // starts it 11 pixels right of and 6 pixels below the top-left corner.
        drawMagnifier(graphics, m_252754_() + f_93618_ / 2 - 3, m_252907_() + f_93619_ / 2 - 4, color);
    }

    /**
     * Each fill covers a rectangle from the first corner to the second. The first six calls form
     * the 6x5 lens, and the last three step one pixel diagonally down and right as the handle.
     */
    private static void drawMagnifier(GuiGraphics graphics, int x, int y, int color) {
        graphics.m_280509_(x + 1, y, x + 5, y + 1, color);
        graphics.m_280509_(x + 1, y + 4, x + 5, y + 5, color);
        graphics.m_280509_(x, y + 1, x + 1, y + 4, color);
        graphics.m_280509_(x + 5, y + 1, x + 6, y + 4, color);
        graphics.m_280509_(x + 2, y + 1, x + 4, y + 2, color);
        graphics.m_280509_(x + 2, y + 3, x + 4, y + 4, color);

        graphics.m_280509_(x + 4, y + 4, x + 5, y + 5, color);
        graphics.m_280509_(x + 5, y + 5, x + 6, y + 6, color);
        graphics.m_280509_(x + 6, y + 6, x + 7, y + 7, color);
    }
}
