/*
 * Draws the standard button background, then a small pixel lightbulb centred on it. SearchHints is
 * read on every frame, so the icon follows each toggle at once.
 */
package com.lannevo.chestsearch.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

/** Toggle for the autocomplete panel; drawn as a small lightbulb. */
public class GuiHintButton extends GuiButton {

    public GuiHintButton(int id, int x, int y, int width, int height) {
        // The empty label leaves the face free for the icon.
        super(id, x, y, width, height, "");
    }

    @Override
    public void func_146112_a(Minecraft minecraft, int mouseX, int mouseY) {
        super.func_146112_a(minecraft, mouseX, mouseY);

        boolean on = SearchHints.isEnabled();
        int color = on ? GuiChestSearch.YELLOW : 0xFF9A9A9A;
        int cx = field_146128_h + field_146120_f / 2;
        // Raised one pixel because the bulb runs from cy-5 to cy+3, plus the on-state dots at
        // cy+4, so it sits roughly centred.
        int cy = field_146129_i + field_146121_g / 2 - 1;

        Gui.func_73734_a(cx - 2, cy - 3, cx + 2, cy + 1, color);
        Gui.func_73734_a(cx - 1, cy - 1, cx + 1, cy + 1, 0xFF404040);
        Gui.func_73734_a(cx - 1, cy + 1, cx + 1, cy + 3, color);
        Gui.func_73734_a(cx - 4, cy - 2, cx - 3, cy - 1, color);
        Gui.func_73734_a(cx + 3, cy - 2, cx + 4, cy - 1, color);
        Gui.func_73734_a(cx - 3, cy - 5, cx - 2, cy - 4, color);
        Gui.func_73734_a(cx + 2, cy - 5, cx + 3, cy - 4, color);

        if (on) {
            // Two green dots under the base mark the on state, alongside the yellow colour.
            Gui.func_73734_a(cx - 1, cy + 4, cx, cy + 5, 0xFF6AFF8A);
            Gui.func_73734_a(cx + 1, cy + 4, cx + 2, cy + 5, 0xFF6AFF8A);
        }
    }
}
