/*
 * Suggests item display names for a search field. matching ranks names that start with the typed
 * text ahead of names that only contain it, then caps the result. allNames builds a sorted name
 * list from the item registry on first use and caches it for every later call.
 */
package com.lannevo.chestsearch.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ItemSuggestions {

    public static final int LIMIT = 8;
    private static List<String> names;

    private ItemSuggestions() {}

    public static List<String> matching(String typed) {
        List<String> out = new ArrayList<String>();
        // Null or blank input yields an empty list, and the match ignores case.
        String needle = typed == null ? "" : typed.trim().toLowerCase(Locale.ROOT);
        if (needle.length() == 0) {
            return out;
        }
        // Prefix matches first, then any-position matches.
        for (String n : allNames()) {
            if (n.toLowerCase(Locale.ROOT).startsWith(needle)) {
                out.add(n);
            }
        }
        // This second pass skips prefix matches, so one entry never appears twice. Within each
        // group the order follows the sorted cache: for "ore", "Ore Block" comes before "Red Ore".
        for (String n : allNames()) {
            String lower = n.toLowerCase(Locale.ROOT);
            if (!lower.startsWith(needle) && lower.contains(needle)) {
                out.add(n);
            }
        }
        if (out.size() > LIMIT) {
            // Copies the first 8 into a new list instead of returning a view of the longer one.
            return new ArrayList<String>(out.subList(0, LIMIT));
        }
        return out;
    }

    private static List<String> allNames() {
        // The cache is filled only once, so later registry changes do not show up.
        if (names != null) {
            return names;
        }
        List<String> collected = new ArrayList<String>();
        try {
            for (Object key : Item.field_150901_e.func_148742_b()) {
                Item item = (Item) Item.field_150901_e.func_82594_a((String) key);
                if (item == null) {
                    continue;
                }
                String id = String.valueOf(Item.field_150901_e.func_148750_c(item));
                // Entries whose id ends in ":air" and entries with empty labels are left out;
                // duplicate labels are kept.
                if (id.endsWith(":air")) {
                    continue;
                }
                String label = new ItemStack(item).func_82833_r();
                if (label != null && label.length() > 0) {
                    collected.add(label);
                }
            }
        } catch (Throwable t) {
            // Registry could not be read; fall back to an empty list.
            collected.clear();
        }
        Collections.sort(collected, String.CASE_INSENSITIVE_ORDER);
        names = collected;
        return names;
    }
}
