/*
 * Receives a search result message and passes its positions to ClientSearchState.onResult inside a
 * Runnable handed to the client instance, rather than calling it directly.
 */
package com.lannevo.chestsearch.client;

import com.lannevo.chestsearch.SearchResultMessage;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.util.List;

import net.minecraft.client.Minecraft;

public class SearchResultHandler implements IMessageHandler<SearchResultMessage, IMessage> {

    @Override
    public IMessage onMessage(SearchResultMessage message, MessageContext ctx) {
        // The positions are read once here, and the Runnable captures this final local.
        final List<int[]> found = message.positions();
        Minecraft.func_71410_x().func_152344_a(new Runnable() {
            @Override
            public void run() {
                ClientSearchState.onResult(found);
            }
        });
        // Returning null sends no reply message.
        return null;
    }
}
