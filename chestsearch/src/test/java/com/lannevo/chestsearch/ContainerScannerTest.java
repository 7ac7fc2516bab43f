/*
 * Builds one server level with six containers around the origin and checks which positions
 * findContainersWith returns for queries that differ in case, padding, display name and registry
 * key.
 */
package com.lannevo.chestsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;

class ContainerScannerTest {

    @Test
    void findsByNameOrIdInAnyCaseWithin64BlocksButNeverInEnderChests() {
        ServerLevel level = new ServerLevel();
        // The distance squared here is exactly 4096, which is not above the limit, so this chest
        // is found.
        level.m_151523_(Game.chest(0, 64, 64, "diamond"));
        level.m_151523_(Game.chest(-65, 64, 0, "diamond"));
        // At 46 on both axes the distance squared is 4232, above 4096, so this chest is skipped
        // although each axis is within 64.
        level.m_151523_(Game.chest(46, 64, 46, "diamond"));
        level.m_151523_(Game.fill(new EnderChestBlockEntity(new BlockPos(1, 64, 1)), "diamond"));
        // The gem item is named Ruby, so the ruby query matches this chest through its hover name.
        level.m_151523_(Game.chest(2, 64, 0, "cobblestone", "gem"));
        level.m_151523_(Game.chest(0, 64, 2, "oak_log"));
        BlockPos center = new BlockPos(0, 64, 0);

        assertEquals(List.of(new BlockPos(0, 64, 64)), ContainerScanner.findContainersWith(level, center, " DiaMond "));
        assertEquals(List.of(new BlockPos(2, 64, 0)), ContainerScanner.findContainersWith(level, center, "ruby"));
        // The query only matches through the registry key minecraft:oak_log, compared lowercased.
        assertEquals(List.of(new BlockPos(0, 64, 2)), ContainerScanner.findContainersWith(level, center, "MINECRAFT:OAK_LOG"));
        assertEquals(List.of(), ContainerScanner.findContainersWith(level, center, "  "));
    }
}
