package com.lannevo.chestsearch.net;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.Connection;

/**
 * Small helpers around the client side of the channel.
 */
public final class ChestSearchNet {

    private ChestSearchNet() {}

    /** True when the connected server has the channel present. */
    public static boolean canSendToServer() {
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        // Without a listener there is no connection to ask, so the channel is reported absent.
        if (connection == null) {
            return false;
        }

        Connection wrapped = connection.m_104910_();
        return wrapped != null && ChestSearchNetwork.CHANNEL.isRemotePresent(wrapped);
    }

    /** Asks the connected server to scan and answer with whatever it finds nearby. */
    public static void sendSearchRequest(String query) {
        // This does not check canSendToServer itself.
        ChestSearchNetwork.CHANNEL.sendToServer(new ChestSearchMessages.SearchRequestMessage(query));
    }
}
