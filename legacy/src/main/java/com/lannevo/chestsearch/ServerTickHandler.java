/*
 * Answers at most one queued search per server tick. It takes the oldest request from SearchQueue,
 * looks the player up by name, scans around them and sends the positions back on the shared
 * channel.
 */
package com.lannevo.chestsearch;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Drains queued search requests on the server tick thread, where loaded
 * tile entities are safe to inspect.
 */
public class ServerTickHandler {

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase goes on, so each tick polls the queue once rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        String[] pending = SearchQueue.poll();
        if (pending == null) {
            return;
        }

        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) {
            return;
        }

        // poll has already removed the request, so a player who logged off after asking gets no
        // answer.
        EntityPlayerMP player = server.func_71203_ab().func_152612_a(pending[0]);
        if (player == null) {
            return;
        }

        List<int[]> found = ContainerScanner.findContainersWith(player.field_70170_p, player, pending[1]);
        ChestSearchMod.NETWORK.sendTo(new SearchResultMessage(found), player);
    }
}
