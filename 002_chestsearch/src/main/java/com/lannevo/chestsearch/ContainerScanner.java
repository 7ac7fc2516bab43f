package com.lannevo.chestsearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityEnderChest;
import net.minecraft.world.World;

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
     * Returns {x, y, z} for each matching IInventory tile entity within RADIUS. A blank or
     * whitespace-only query returns an empty list, and query must not be null. ServerTickHandler
     * calls this on the server tick.
     */
    public static List<int[]> findContainersWith(World world, EntityPlayer player, String query) {
        List<int[]> result = new ArrayList<int[]>();
        // Trimmed and lowercased with Locale.ROOT, like the item text below, so matching ignores
        // case whatever the default locale is.
        String needle = query.trim().toLowerCase(Locale.ROOT);
        if (needle.length() == 0) {
            return result;
        }

        double radiusSq = RADIUS * RADIUS;
        for (Object obj : world.field_147482_g) {
            if (!(obj instanceof TileEntity)) {
                continue;
            }

            TileEntity tile = (TileEntity) obj;
            // Ender chests are never reported, even though the check comes before the IInventory
            // test.
            if (tile instanceof TileEntityEnderChest) {
                continue;
            }
            if (!(tile instanceof IInventory)) {
                continue;
            }

            int x = tile.field_145851_c;
            int y = tile.field_145848_d;
            int z = tile.field_145849_e;
            if (tile.func_145835_a(player.field_70165_t, player.field_70163_u, player.field_70161_v) > radiusSq) {
                continue;
            }

            if (inventoryMatches((IInventory) tile, needle)) {
                result.add(new int[] {x, y, z});
            }
        }

        return result;
    }

    /**
     * True at the first slot whose func_82833_r() text or registry key contains needle. Null
     * stacks and stacks with no item are skipped.
     */
    private static boolean inventoryMatches(IInventory inventory, String needle) {
        int size = inventory.func_70302_i_();
        for (int i = 0; i < size; i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack == null || stack.func_77973_b() == null) {
                continue;
            }

            String name = stack.func_82833_r().toLowerCase(Locale.ROOT);
            if (name.contains(needle)) {
                return true;
            }

            String id = String.valueOf(Item.field_150901_e.func_148750_c(stack.func_77973_b()));
            if (id != null && id.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }

        return false;
    }
}
