// Stand-in for Minecraft 1.20.1 (stubs/, see README): the in-process link from the client to its
// player on the server.
package net.minecraft.network;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class Connection {
    /** Stand-in only: the player on the server, and the channels that server announced with their versions. */
    public final ServerPlayer player;
    public final Map<ResourceLocation, String> serverChannels;

    public Connection(ServerPlayer player, Map<ResourceLocation, String> serverChannels) {
        this.player = player;
        this.serverChannels = serverChannels;
    }
}
