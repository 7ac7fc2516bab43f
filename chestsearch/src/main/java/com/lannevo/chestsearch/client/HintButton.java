package com.lannevo.chestsearch.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/**
 * Small icon button that toggles the dropdown item suggestions. A light-bulb glyph is drawn
 * in the middle, brighter while the suggestions are enabled or the button is hovered.
 */
public class HintButton extends Button {

    public HintButton(int x, int y, int width, int height, OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress, Button.f_252438_);
        this.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.chestsearch.hints")));
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_87963_(graphics, mouseX, mouseY, partialTick);

        // Hover overrides the enabled colour, so a hovered button always shows the brightest tint.
        int color = SearchHints.isEnabled() ? 0xFFFFE066 : 0xFF9A9A9A;
        if (this.m_198029_()) {
            color = 0xFFFFF0A0;
        }
        // The -4 offsets place the 8-pixel-wide glyph's left edge 4 pixels left of the button
        // centre.
        drawLamp(graphics, this.m_252754_() + this.f_93618_ / 2 - 4, this.m_252907_() + this.f_93619_ / 2 - 4, color);
    }

    /**
     * Draws a small light-bulb procedurally (no texture needed) from filled rectangles.
     */
    private static void drawLamp(GuiGraphics g, int x, int y, int color) {
        // bulb outline
        g.m_280509_(x + 3, y, x + 6, y + 1, color);
        // Draw order matters. These outline strips go down first, then the filled body, then the
        // dark gap, then the partial refill.
        g.m_280509_(x + 7, y + 3, x + 8, y + 6, color);
        g.m_280509_(x + 3, y + 8, x + 6, y + 9, color);
        g.m_280509_(x + 1, y + 3, x + 2, y + 6, color);
        g.m_280509_(x + 2, y + 2, x + 7, y + 7, color);

        // dark filament gap, partly filled back in
        g.m_280509_(x + 3, y + 3, x + 6, y + 6, 0xFF303030);
        // Refilling rows y+4 to y+6 leaves only a one-pixel dark line at y+3.
        g.m_280509_(x + 3, y + 4, x + 6, y + 6, color);

        // base tip
        g.m_280509_(x + 4, y + 9, x + 5, y + 11, color);
    }
}
