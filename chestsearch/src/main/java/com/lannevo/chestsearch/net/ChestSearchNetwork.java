/*
 * Carries a search query from client to server and a list of block positions back, over one
 * versioned channel. register() binds both messages to the channel, each allowed in one direction
 * only. On the server, a request is deferred to the main thread, which scans around the sender's
 * block position and replies to that player alone. On the client, a result is deferred to the main
 * thread and handed to SearchRequestHandler.onResult.
 */
package com.lannevo.chestsearch.net;

import com.lannevo.chestsearch.ContainerScanner;
import com.lannevo.chestsearch.client.SearchRequestHandler;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Versioned registration for the chest-highlight protocol.
 *
 * <p>{@link #PROTOCOL_VERSION} is the compatibility gate: {@link NetworkRegistry#acceptMissingOr}
 * accepts peers that lack the channel or advertise the same version.
 */
public final class ChestSearchNetwork {

    /** The channel version advertised to peers. */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("chestsearch", "search"),
            () -> PROTOCOL_VERSION,
            NetworkRegistry.acceptMissingOr(PROTOCOL_VERSION),
            NetworkRegistry.acceptMissingOr(PROTOCOL_VERSION));

    private ChestSearchNetwork() {}

    /** Registers both messages on the channel. */
    public static void register() {
        // Discriminators 0 and 1 identify each message on the wire, so both sides must register
        // them with the same numbers under the same PROTOCOL_VERSION.
        CHANNEL.registerMessage(
                0,
                ChestSearchMessages.SearchRequestMessage.class,
                ChestSearchMessages.SearchRequestMessage::encode,
                ChestSearchMessages.SearchRequestMessage::decode,
                ChestSearchNetwork::handleRequest,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));

        CHANNEL.registerMessage(
                1,
                ChestSearchMessages.SearchResultMessage.class,
                ChestSearchMessages.SearchResultMessage::encode,
                ChestSearchMessages.SearchResultMessage::decode,
                ChestSearchNetwork::handleResult,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    /**
     * Runs on the network thread, so it only queues work and marks the packet handled.
     */
    private static void handleRequest(
            ChestSearchMessages.SearchRequestMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer sender = context.getSender();
        // getSender() is null when the packet did not come from a player connection; then no scan
        // is queued and no reply is sent.
        if (sender != null) {
            // enqueueWork moves the world scan onto the main server thread, where level access
            // belongs.
            context.enqueueWork(() -> answer(sender, message.query));
        }
        context.setPacketHandled(true);
    }

    private static void answer(ServerPlayer sender, String query) {
        Level level = sender.m_9236_();
        // A sender whose level is not a ServerLevel gets no reply.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        List<BlockPos> positions = ContainerScanner.findContainersWith(serverLevel, sender.m_20183_(), query);
        // The reply goes to the requesting player only.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> sender), new ChestSearchMessages.SearchResultMessage(positions));
    }

    private static void handleResult(
            ChestSearchMessages.SearchResultMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Hands the positions to client code on the main client thread, not the network thread.
        context.enqueueWork(() -> SearchRequestHandler.onResult(message.positions));
        context.setPacketHandled(true);
    }
}
