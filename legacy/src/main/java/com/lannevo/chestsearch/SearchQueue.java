package com.lannevo.chestsearch;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tiny server-side hand-off between the networking thread and the server
 * tick thread.
 */
public final class SearchQueue {

    /**
     * Holds at most one request per player, oldest first. A second push from the same player
     * before it is polled replaces the first, so only that player's latest request is answered.
     */
    private static final Object LOCK = new Object();
    private static final Map<String, String> QUERIES = new LinkedHashMap<String, String>();

    private SearchQueue() {}

    public static void push(String player, String searchQuery) {
        synchronized (LOCK) {
            QUERIES.put(player, searchQuery == null ? "" : searchQuery);
        }
    }

    /**
     * Returns and removes the oldest waiting {playerName, query}, or null when none waits. query
     * is never null.
     */
    public static String[] poll() {
        synchronized (LOCK) {
            if (QUERIES.isEmpty()) {
                return null;
            }

            String playerName = QUERIES.keySet().iterator().next();
            return new String[] {playerName, QUERIES.remove(playerName)};
        }
    }
}
