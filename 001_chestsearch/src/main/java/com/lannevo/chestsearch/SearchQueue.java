package com.lannevo.chestsearch;

/**
 * Tiny server-side hand-off between the networking thread and the server
 * tick thread.
 */
public final class SearchQueue {

    /**
     * Holds at most one request. A second push before the next poll replaces the first, so only
     * the latest request is answered.
     */
    private static final Object LOCK = new Object();
    private static String playerName;
    private static String query;
    private static boolean waiting;

    private SearchQueue() {}

    public static void push(String player, String searchQuery) {
        synchronized (LOCK) {
            playerName = player;
            query = searchQuery == null ? "" : searchQuery;
            waiting = true;
        }
    }

    /**
     * Returns {playerName, query} once per push, then null until the next push. query is never
     * null.
     */
    public static String[] poll() {
        synchronized (LOCK) {
            if (!waiting) {
                return null;
            }

            waiting = false;
            return new String[] {playerName, query};
        }
    }
}
