package com.lannevo.chestsearch.client;

/**
 * Shared, in-memory state for the item-suggestion dropdown toggle: there is one global
 * setting (not per-world) that lives for the client session.
 */
public final class SearchHints {

    /**
     * Starts false, so hints are off at the start of each session.
     */
    private static boolean enabled;

    private SearchHints() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void toggle() {
        enabled = !enabled;
    }
}
