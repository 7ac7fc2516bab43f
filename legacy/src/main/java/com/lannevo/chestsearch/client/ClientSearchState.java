/*
 * Tracks the one search the client is waiting for: request records the screen and a timeout, tick
 * counts it down, and onResult or cancel ends the wait. A newer request simply replaces the older
 * screen.
 */
package com.lannevo.chestsearch.client;

import com.lannevo.chestsearch.ChestSearchMod;
import com.lannevo.chestsearch.SearchRequestMessage;

import java.util.List;

import net.minecraft.util.StatCollector;

/** In-flight client search; pairs one request with one screen. */
public final class ClientSearchState {

    private static final int TIMEOUT_TICKS = 60;
    private static GuiChestSearch screen;
    private static int ticksLeft;

    private ClientSearchState() {}

    /**
     * The screen and timer are set before sending, so the failure path below still finds the
     * screen and shows the no-server status.
     */
    public static void request(String query, GuiChestSearch gui) {
        screen = gui;
        ticksLeft = TIMEOUT_TICKS;

        boolean sent = false;
        try {
            if (ChestSearchMod.NETWORK != null) {
                ChestSearchMod.NETWORK.sendToServer(new SearchRequestMessage(query));
                sent = true;
            }
        } catch (Throwable ignored) {
            sent = false;
        }

        if (sent) {
            gui.setStatus(StatCollector.func_74838_a("gui.chestsearch.searching"), GuiChestSearch.YELLOW);
        } else {
            onResult(null);
        }
    }

    public static void cancel() {
        screen = null;
        ticksLeft = 0;
    }

    public static void tick() {
        if (ticksLeft <= 0) {
            return;
        }

        ticksLeft--;
        // The screen is kept after the timeout, so a late reply still updates it.
        if (ticksLeft == 0 && screen != null) {
            screen.setStatus(StatCollector.func_74838_a("gui.chestsearch.no_server"), GuiChestSearch.RED);
        }
    }

    public static void onResult(List<int[]> found) {
        ticksLeft = 0;
        // Clearing screen first means a second reply for the same request finds null and does
        // nothing.
        GuiChestSearch gui = screen;
        screen = null;

        if (gui == null) {
            return;
        }

        if (found == null) {
            gui.setStatus(StatCollector.func_74838_a("gui.chestsearch.no_server"), GuiChestSearch.RED);
            return;
        }

        if (found.isEmpty()) {
            gui.setStatus(StatCollector.func_74837_a("gui.chestsearch.none", gui.query()), GuiChestSearch.RED);
            return;
        }

        Highlighter.show(found);
        gui.closeAfterSearch();
    }
}
