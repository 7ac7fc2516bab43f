// Stand-in for Minecraft 1.20.1 (stubs/, see README): a button that acts when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * A click presses it as in Minecraft, but drawing fills only a box, without the label Minecraft
 * draws.
 */
public class Button extends AbstractWidget {
    public static final CreateNarration f_252438_ = new CreateNarration() {
    };

    protected final OnPress f_93717_;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.f_93717_ = onPress;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_5691_();
    }

    public void m_5691_() {
        f_93717_.m_93750_(this);
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_,
                m_198029_() ? 0xFF808080 : 0xFF404040);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public interface CreateNarration {
    }
}
