/*
 * Checks that a search request whose query is 65 characters, one over the 64-character limit,
 * fails both when it is encoded and when it is decoded.
 */
package com.lannevo.chestsearch;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lannevo.chestsearch.net.ChestSearchMessages.SearchRequestMessage;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;

class ChestSearchMessagesTest {

    @Test
    void aQueryOver64CharactersIsRefusedWhenSentAndWhenReceived() {
        FriendlyByteBuf out = new FriendlyByteBuf(Unpooled.buffer());
        assertThrows(RuntimeException.class, () -> SearchRequestMessage.encode(new SearchRequestMessage("q".repeat(65)), out));

        // The string is written with a limit of 65 so that writing it succeeds and only decode can
        // refuse it.
        FriendlyByteBuf in = new FriendlyByteBuf(Unpooled.buffer()).m_130072_("q".repeat(65), 65);
        assertThrows(RuntimeException.class, () -> SearchRequestMessage.decode(in));
    }
}
