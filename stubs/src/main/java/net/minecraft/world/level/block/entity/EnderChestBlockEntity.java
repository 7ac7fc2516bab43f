// Stand-in for Minecraft 1.20.1 (stubs/, see README): an ender chest. Here it holds items like a
// chest, so that the scan's rule of never reporting ender chests can be seen.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class EnderChestBlockEntity extends ChestBlockEntity {
    public EnderChestBlockEntity(BlockPos pos) {
        super(pos);
    }
}
