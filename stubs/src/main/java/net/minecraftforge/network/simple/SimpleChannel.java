// Stand-in for Forge 47 (stubs/, see README): carries messages in-process between the client and
// the server player, through the registered codecs.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        Message<M> message = new Message<>(index, encoder, decoder, handler, direction);
        byIndex.put(index, message);
        byType.put(type, message);
    }

    public boolean isRemotePresent(Connection connection) {
        return connection.serverChannels.containsKey(name);
    }

    public <M> void sendToServer(M message) {
        Connection connection = Minecraft.m_91087_().m_91403_().m_104910_();
        if (isRemotePresent(connection)) {
            ServerLevel level = (ServerLevel) connection.player.m_9236_();
            // Unlike Forge, this stub sends nothing over a network: the message is handled
            // in-process, with the player's server level as main thread.
            deliver(message, NetworkDirection.PLAY_TO_SERVER, new NetworkEvent.Context(connection.player, level));
        }
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Unlike Forge, this stub delivers only when the target is the local client's own server
        // player; any other message is dropped.
        if (minecraft.m_91403_() != null && minecraft.m_91403_().m_104910_().player == target.receiver()) {
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, new NetworkEvent.Context(null, minecraft));
        }
    }

    /** Writes the discriminator and the encoded message, then reads them back on the other side. */
    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, NetworkEvent.Context context) {
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(sent.index());
        sent.encoder().accept(message, buffer);

        Message<Object> received = (Message<Object>) byIndex.get((int) buffer.readUnsignedByte());
        // A message that arrives against its registered direction is dropped.
        if (received.direction().map(expected -> expected == direction).orElse(true)) {
            received.handler().accept(received.decoder().apply(buffer), () -> context);
        }
    }
}
