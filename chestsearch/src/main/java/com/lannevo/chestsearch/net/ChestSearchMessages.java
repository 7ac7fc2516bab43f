package com.lannevo.chestsearch.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

/**
 * The two custom payloads of the chest-highlight protocol.
 */
public final class ChestSearchMessages {

    /** Longest query accepted on the wire. */
    public static final int MAX_QUERY = 64;

    /** Most positions read back from a single result message. */
    public static final int MAX_RESULTS = 2048;

    /**
     * Client -> server: "scan the containers near you and tell me what you find."
     */
    public static final class SearchRequestMessage {
        public final String query;

        public SearchRequestMessage(String query) {
            this.query = query;
        }

        public static void encode(SearchRequestMessage message, FriendlyByteBuf buffer) {
            // The same MAX_QUERY bound is passed to decode, so both sides agree on the longest
            // query.
            buffer.m_130072_(message.query, MAX_QUERY);
        }

        public static SearchRequestMessage decode(FriendlyByteBuf buffer) {
            return new SearchRequestMessage(buffer.m_130136_(MAX_QUERY));
        }
    }

    /**
     * Server -> client: the container positions worth highlighting, sent as one packet.
     */
    public static final class SearchResultMessage {
        public final List<BlockPos> positions;

        public SearchResultMessage(List<BlockPos> positions) {
            this.positions = positions;
        }

        public static void encode(SearchResultMessage message, FriendlyByteBuf buffer) {
            // The count goes first and decode reads it back to know how many positions follow, so
            // the order here must match decode.
            buffer.m_130130_(message.positions.size());
            for (BlockPos pos : message.positions) {
                buffer.m_130064_(pos);
            }
        }

        public static SearchResultMessage decode(FriendlyByteBuf buffer) {
            int declared = buffer.m_130242_();
            // Clamp the declared count before allocating rather than trusting the peer.
            int count = Math.min(declared, MAX_RESULTS);
            // A declared count of 5000 gives a list of 2048, and only that many positions are
            // read.
            List<BlockPos> positions = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                positions.add(buffer.m_130135_());
            }
            // Read-only, so whoever receives the message cannot change the list.
            return new SearchResultMessage(Collections.unmodifiableList(positions));
        }
    }

    private ChestSearchMessages() {}
}
