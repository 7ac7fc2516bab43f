// Stand-in for Minecraft 1.20.1 (stubs/, see README): a stack of one item; EMPTY holds none.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    public Component m_41786_() {
        return Component.m_237113_(item.name);
    }
}
