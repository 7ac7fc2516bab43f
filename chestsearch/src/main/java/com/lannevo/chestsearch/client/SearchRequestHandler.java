package com.lannevo.chestsearch.client;

import com.lannevo.chestsearch.net.ChestSearchNet;

import java.util.List;

import net.minecraft.core.BlockPos;

public final class SearchRequestHandler {
    /**
     * If no reply arrives within 60 ticks, the screen receives null.
     */
    private static final int TIMEOUT_TICKS = 60;

    private static SearchScreen screen;
    private static String query = "";
    private static int ticksLeft;
    /** Requests sent and not yet answered. The server answers them in the order they were sent. */
    private static int inFlight;

    private SearchRequestHandler() {
    }

    /**
     * Only one request is tracked at a time. A new request replaces the previous screen and query.
     */
    public static void requestSearch(String searchQuery, SearchScreen searchScreen) {
        screen = searchScreen;
        query = searchQuery;
        ticksLeft = TIMEOUT_TICKS;

        boolean sent = false;
        try {
            if (ChestSearchNet.canSendToServer()) {
                ChestSearchNet.sendSearchRequest(searchQuery);
                inFlight++;
                sent = true;
            }
        } catch (Throwable throwable) {
            sent = false;
        }

        if (!sent) {
            finish(null);
        }
    }

    public static void cancel() {
        screen = null;
        ticksLeft = 0;
    }

    public static void tick() {
        if (screen == null) {
            return;
        }
        // The pre-decrement ends the wait on the 60th tick.
        if (--ticksLeft > 0) {
            return;
        }
        // Replies still owed when the wait ends are no longer counted.
        inFlight = 0;
        finish(null);
    }

    public static void onResult(List<BlockPos> positions) {
        // The reply to a request that a newer one replaced is dropped; only the last one's counts.
        if (inFlight > 0 && --inFlight > 0) {
            return;
        }
        finish(positions);
    }

    private static void finish(List<BlockPos> positions) {
        // State is cleared before the callback, so a callback that starts a new search keeps its
        // own state.
        SearchScreen target = screen;
        String asked = query;
        screen = null;
        ticksLeft = 0;
        if (target != null) {
            target.onSearchResult(asked, positions);
        }
    }
}
