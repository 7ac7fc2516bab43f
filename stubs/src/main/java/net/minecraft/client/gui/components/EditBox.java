// Stand-in for Minecraft 1.20.1 (stubs/, see README): a text field; typed characters go into it
// while it has the focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * No cursor or key handling: typed characters always go at the end and Backspace deletes nothing,
 * unlike Minecraft.
 */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        m_94144_(value);
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!m_93696_() || Character.isISOControl(codePoint)) {
            return false;
        }
        m_94144_(value + codePoint);
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        boolean showHint = value.isEmpty() && !m_93696_() && hint != null;
        graphics.m_280056_(font, showHint ? hint.getString() : value, m_252754_() + 4, m_252907_() + 6, 0xFFE0E0E0, true);
    }
}
