package com.lannevo.chestsearch.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Provides item-name autocomplete suggestions.
 *
 * <p>The corpus is every registered item's display name, gathered lazily the first time it is
 * needed. A suggestion matches when the current text equals its beginning (prefix matches are
 * ranked first), or, as a fallback, when it matches somewhere inside the name.
 */
public final class ItemSuggestions {

    /** How many suggestions to show at most. */
    public static final int LIMIT = 8;

    private static List<String> names;

    private ItemSuggestions() {
    }

    /**
     * Returns up to {@link #LIMIT} item-name suggestions for the given query.
     * Prefix matches come first, then contains-matches.
     */
    public static List<String> matching(String query) {
        List<String> result = new ArrayList<>();
        // A null or blank query gives an empty list. Matching ignores case, using Locale.ROOT.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return result;
        }

        // Every match is collected before truncating, so all prefix matches rank ahead of all
        // contains-matches.
        List<String> all = allNames();

        // Prefix matches first.
        for (String name : all) {
            if (name.toLowerCase(Locale.ROOT).startsWith(needle)) {
                result.add(name);
            }
        }
        // Then contains-matches.
        for (String name : all) {
            String lower = name.toLowerCase(Locale.ROOT);
            // Names already added as prefix matches are skipped, so no name appears twice.
            if (!lower.startsWith(needle) && lower.contains(needle)) {
                result.add(name);
            }
        }

        if (result.size() > LIMIT) {
            // The copy is cut at LIMIT. For example, 12 matches return the first 8.
            return new ArrayList<>(result.subList(0, LIMIT));
        }
        return result;
    }

    private static List<String> allNames() {
        // The list is built once and cached for the rest of the session.
        if (names != null) {
            return names;
        }
        List<String> collected = new ArrayList<>();
        try {
            for (Item item : BuiltInRegistries.f_257033_.m_123024_().toList()) {
                ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
                // Any item whose path is "air" is skipped, whatever its namespace.
                if (id == null || id.m_135815_().equals("air")) {
                    continue;
                }
                String label = new ItemStack(item).m_41786_().getString();
                // Empty labels and repeated display names are dropped. The contains check makes
                // each add linear in the list size.
                if (!label.isEmpty() && !collected.contains(label)) {
                    collected.add(label);
                }
            }
        } catch (Throwable ignored) {
            // On any failure the cache becomes an empty list and is never rebuilt, so suggestions
            // stay empty from then on.
            collected.clear();
        }
        // Sorting is case-insensitive, so each match group comes out alphabetical.
        collected.sort(String.CASE_INSENSITIVE_ORDER);
        names = collected;
        return names;
    }
}
