/*
 * Carries one search string from client to server, encoded as a single UTF-8 string.
 */
package com.lannevo.chestsearch;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/** Client -> server: "scan nearby containers for contents that match". */
public class SearchRequestMessage implements IMessage {

    private String query = "";

    /**
     * Lets the network layer create an empty message that fromBytes then fills; the null check in
     * the other constructor keeps query non-null.
     */
    public SearchRequestMessage() {}

    public SearchRequestMessage(String query) {
        this.query = query == null ? "" : query;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        query = ByteBufUtils.readUTF8String(buffer);
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        ByteBufUtils.writeUTF8String(buffer, query);
    }
}
