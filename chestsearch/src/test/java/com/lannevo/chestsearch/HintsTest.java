package com.lannevo.chestsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.lannevo.chestsearch.client.HintButton;
import com.lannevo.chestsearch.client.ItemSuggestions;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;

class HintsTest {

    /** The dropdown's rows start 4 pixels above the panel's bottom edge, at y 104. */
    private static List<String> rows() {
        return Game.render().stream().filter(text -> text.y() >= 104).map(GuiGraphics.Text::text).toList();
    }

    @Test
    void theLampShowsItemNamesThatGrowInAndAClickedRowFillsTheField() throws InterruptedException {
        Game.join();
        Game.open();
        Game.type("dia");
        assertEquals(List.of(), rows());

        Game.click(HintButton.class);
        int firstFrame = rows().size();
        Thread.sleep(300);
        List<String> all = rows();
        assertEquals(List.of("Diamond", "Diamond Pickaxe", "Diamond Sword"), all);
        assertTrue(firstFrame < all.size());

        // The second row spans y 116 to 128 under the field, which starts at x 115.
        Game.MC.f_91080_.m_6375_(120, 120, 0);
        EditBox field = (EditBox) Game.MC.f_91080_.m_6702_().get(0);
        assertEquals("Diamond Pickaxe", field.m_94155_());
        assertEquals(List.of("Diamond Pickaxe"), rows());

        Game.click(HintButton.class);
        assertEquals(List.of(), rows());
    }

    @Test
    void suggestionsPutPrefixesFirstStopAtEightAndLeaveOutAirAndRepeats() {
        Game.join();
        assertEquals(List.of("Oak Log", "Oak Planks", "Birch Log", "Bone", "Cobblestone", "Diamond", "Diamond Pickaxe",
                "Diamond Sword"), ItemSuggestions.matching("O"));
        assertEquals(List.of(), ItemSuggestions.matching("air"));
    }
}
