package com.lannevo.chestsearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Shared server-side container scan used by both the dedicated server and the
 * single-player integrated server.
 */
public class ContainerScanner {

    /**
     * Distance in blocks from the player, compared squared: 64 * 64 = 4096.
     */
    public static final double RADIUS = 64.0;

    /**
     * Returns the position of each matching Container block entity within RADIUS. A blank or
     * whitespace-only query returns an empty list, and query must not be null. ChestSearchNetwork
     * calls this on the server thread.
     */
    public static List<BlockPos> findContainersWith(ServerLevel level, BlockPos center, String query) {
        List<BlockPos> result = new ArrayList<BlockPos>();
        // Trimmed and lowercased with Locale.ROOT, like the item text below, so matching ignores
        // case whatever the default locale is.
        String needle = query.trim().toLowerCase(Locale.ROOT);
        if (needle.length() == 0) {
            return result;
        }

        double radiusSq = RADIUS * RADIUS;
        int reach = (int) RADIUS;
        for (int chunkX = (center.m_123341_() - reach) >> 4; chunkX <= (center.m_123341_() + reach) >> 4; chunkX++) {
            for (int chunkZ = (center.m_123343_() - reach) >> 4; chunkZ <= (center.m_123343_() + reach) >> 4; chunkZ++) {
                // Only loaded chunks are looked at.
                LevelChunk chunk = level.m_7726_().m_7131_(chunkX, chunkZ);
                if (chunk == null) {
                    continue;
                }
                for (BlockEntity tile : chunk.m_62954_().values()) {
                    // Ender chests are never reported, even though the check comes before the
                    // Container test.
                    if (tile instanceof EnderChestBlockEntity) {
                        continue;
                    }
                    if (!(tile instanceof Container)) {
                        continue;
                    }

                    BlockPos pos = tile.m_58899_();
                    if (pos.m_123331_(center) > radiusSq) {
                        continue;
                    }

                    if (inventoryMatches((Container) tile, needle)) {
                        result.add(pos);
                    }
                }
            }
        }

        return result;
    }

    /**
     * True at the first slot whose hover name or registry key contains needle. Empty stacks are
     * skipped.
     */
    private static boolean inventoryMatches(Container inventory, String needle) {
        int size = inventory.m_6643_();
        for (int i = 0; i < size; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }

            String name = stack.m_41786_().getString().toLowerCase(Locale.ROOT);
            if (name.contains(needle)) {
                return true;
            }

            String id = String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
            if (id != null && id.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }

        return false;
    }
}
