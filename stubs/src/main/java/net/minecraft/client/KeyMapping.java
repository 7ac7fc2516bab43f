// Stand-in for Minecraft 1.20.1 (stubs/, see README): a named key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = type.m_84895_(keyCode);
    }

    public String m_90860_() {
        return name;
    }

    public String m_90858_() {
        return category;
    }

    public String m_90865_() {
        return key.m_84874_();
    }

    public boolean m_90850_(KeyMapping other) {
        return key == other.key;
    }

    public void m_7249_(boolean down) {
        this.down = down;
    }

    public boolean m_90857_() {
        return down;
    }
}
