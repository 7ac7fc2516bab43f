// Stand-in for Minecraft 1.20.1 (stubs/, see README): an item, with its display name.
package net.minecraft.world.item;

public class Item {
    final String name;

    public Item(String name) {
        this.name = name;
    }
}
