package com.lannevo.chestsearch;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Receives search requests and queues them; the loaded tile entities are
 * scanned on the next server tick.
 */
public class SearchRequestHandler implements IMessageHandler<SearchRequestMessage, IMessage> {

    /**
     * Runs on the network thread, so it only records the player's name and the query, and the scan
     * waits for the next server tick. It always replies null; the answer is sent later as a
     * SearchResultMessage.
     */
    @Override
    public IMessage onMessage(SearchRequestMessage message, MessageContext context) {
        EntityPlayerMP player = context.getServerHandler().field_147369_b;
        if (player == null || message == null) {
            return null;
        }

        SearchQueue.push(player.func_70005_c_(), message.getQuery());
        return null;
    }
}
