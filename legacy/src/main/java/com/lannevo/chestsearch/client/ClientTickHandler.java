package com.lannevo.chestsearch.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Once per client tick: expire the highlight, time out the waiting screen,
 * and open it when the hotkey is pressed.
 */
public class ClientTickHandler {

    /**
     * Combo state from the previous tick. The screen opens only on the press edge, so holding the
     * keys opens it once.
     */
    private boolean comboWasDown;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Runs timers before the key check, on END only, so each runs once per tick.
        Highlighter.tick();
        ClientSearchState.tick();

        Minecraft minecraft = Minecraft.func_71410_x();
        // A key bound to a mouse button has a negative code, button - 100.
        boolean comboDown = ClientProxy.openKey != null
            && (ClientProxy.openKey.func_151463_i() < 0
                ? Mouse.isButtonDown(ClientProxy.openKey.func_151463_i() + 100)
                : Keyboard.isKeyDown(ClientProxy.openKey.func_151463_i()))
            && (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL));

        if (comboDown && !comboWasDown && minecraft.field_71462_r == null && minecraft.field_71441_e != null) {
            minecraft.func_147108_a(new GuiChestSearch());
        }

        // Updated even when the screen did not open, so a combo held while another screen was open
        // does not fire once that screen closes.
        comboWasDown = comboDown;
    }
}
