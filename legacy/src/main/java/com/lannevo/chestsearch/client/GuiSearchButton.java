/*
 * A button with an empty label that, after the inherited drawing, paints a small green glyph of
 * filled rectangles over its middle, using the colour shared with the search screen.
 */
package com.lannevo.chestsearch.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

public class GuiSearchButton extends GuiButton {

    public GuiSearchButton(int id, int x, int y, int width, int height) {
        super(id, x, y, width, height, "");
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        super.func_146112_a(mc, mouseX, mouseY);
        int color = GuiChestSearch.GREEN;
        // The midpoint worked out from the inherited fields is pulled back by 3 and 4 pixels so
        // the glyph, about 7 pixels across, sits near the centre.
        int cx = field_146128_h + field_146120_f / 2 - 3;
        int cy = field_146129_i + field_146121_g / 2 - 4;
        // The first four rectangles outline a ring about 6 by 5 pixels, and the next two fill its
        // inner top and bottom rows. The last three step diagonally from the ring's lower right
        // corner out to cx+7, cy+7.
        Gui.func_73734_a(cx + 1, cy, cx + 5, cy + 1, color);
        Gui.func_73734_a(cx + 1, cy + 4, cx + 5, cy + 5, color);
        Gui.func_73734_a(cx, cy + 1, cx + 1, cy + 4, color);
        Gui.func_73734_a(cx + 5, cy + 1, cx + 6, cy + 4, color);
        Gui.func_73734_a(cx + 2, cy + 1, cx + 4, cy + 2, color);
        Gui.func_73734_a(cx + 2, cy + 3, cx + 4, cy + 4, color);
        Gui.func_73734_a(cx + 4, cy + 4, cx + 5, cy + 5, color);
        Gui.func_73734_a(cx + 5, cy + 5, cx + 6, cy + 6, color);
        Gui.func_73734_a(cx + 6, cy + 6, cx + 7, cy + 7, color);
    }
}
