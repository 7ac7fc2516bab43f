package com.lannevo.chestsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.lannevo.chestsearch.client.MagnifierButton;
import com.lannevo.chestsearch.net.ChestSearchMessages;
import com.lannevo.chestsearch.net.ChestSearchNetwork;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraftforge.network.PacketDistributor;

class SearchTest {

    private static final int RED = 0xFFFF6A6A;

    @Test
    void enterOrTheMagnifierSendsTheTrimmedQueryAndOutlinesWhatIsFound() {
        Game.join(Game.chest(3, 64, 0, "cobblestone", "diamond"), Game.chest(100, 64, 0, "diamond"),
                Game.fill(new EnderChestBlockEntity(new BlockPos(0, 64, 3)), "diamond"), Game.chest(-3, 64, 0, "cobblestone"));
        Game.search("  Diamond ");
        Game.tick(1);
        assertNull(Game.MC.f_91080_);
        assertEquals(Game.text("gui.chestsearch.found", 1), Game.actionBar());
        Game.render();
        assertEquals(List.of(new BlockPos(3, 64, 0)), Game.outlined());

        Game.open();
        Game.type("cobblestone");
        Game.click(MagnifierButton.class);
        Game.tick(1);
        assertNull(Game.MC.f_91080_);
        assertEquals(Game.text("gui.chestsearch.found", 2), Game.actionBar());
    }

    @Test
    void nothingFoundShowsNoneInRedOnTheScreenAndTheActionBar() {
        Game.join(Game.chest(3, 64, 0, "cobblestone"));
        Screen screen = Game.open();
        Game.type("emerald");
        Game.press(GLFW.GLFW_KEY_ENTER);
        Game.tick(1);
        assertSame(screen, Game.MC.f_91080_);
        assertEquals(new GuiGraphics.Text(Game.text("gui.chestsearch.none", "emerald"), 213, 92, RED), Game.status());
        assertEquals(Game.text("gui.chestsearch.none", "emerald"), Game.actionBar());
    }

    @Test
    void aBlankQueryShowsEmptyAndSendsNothing() {
        Game.join(Game.chest(3, 64, 0, "cobblestone"));
        Game.search("   ");
        Game.tick(2);
        assertEquals(new GuiGraphics.Text(Game.text("gui.chestsearch.empty"), 213, 92, RED), Game.status());
        assertNull(Game.actionBar());
    }

    @Test
    void aServerWithoutTheChannelGivesNoServerAtOnce() {
        Game.join(Map.of(), Game.chest(3, 64, 0, "diamond"));
        Game.search("diamond");
        assertEquals(Game.text("gui.chestsearch.no_server"), Game.status().text());
    }

    @Test
    void aServerThatNeverAnswersGivesNoServerSixtyTicksAfterTheLastRequest() {
        Game.join(Game.chest(3, 64, 0, "diamond"));
        Game.search("diamond");
        clientTicks(30);
        // A second request replaces the first and starts its own wait.
        Game.press(GLFW.GLFW_KEY_ENTER);
        clientTicks(59);
        assertEquals(Game.text("gui.chestsearch.searching"), Game.status().text());
        clientTicks(1);
        assertEquals(Game.text("gui.chestsearch.no_server"), Game.status().text());
    }

    @Test
    void closingTheScreenDropsThePendingSearch() {
        Game.join(Game.chest(5, 64, 5, "diamond"));
        Game.search("diamond");
        Game.press(GLFW.GLFW_KEY_ESCAPE);
        assertNull(Game.MC.f_91080_);
        Game.tick(2);
        assertNull(Game.actionBar());
        Game.render();
        assertFalse(Game.outlined().contains(new BlockPos(5, 64, 5)));
    }

    @Test
    void theWireCarriesA64CharacterQueryAndAtMost2048Positions() {
        Game.join(Game.chest(2, 64, 2, "long_name"));
        // The field keeps 64 of the 70 characters, and the server finds them in the 65-character name.
        Game.search("x".repeat(70));
        Game.tick(1);
        assertEquals(Game.text("gui.chestsearch.found", 1), Game.actionBar());

        Game.search("torch");
        List<BlockPos> many = new ArrayList<>();
        for (int i = 0; i < 3000; i++) {
            many.add(new BlockPos(i, 64, -i));
        }
        ChestSearchNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> Game.player),
                new ChestSearchMessages.SearchResultMessage(many));
        clientTicks(1);
        assertEquals(Game.text("gui.chestsearch.found", 2048), Game.actionBar());
    }

    private static void clientTicks(int times) {
        for (int i = 0; i < times; i++) {
            Game.MC.m_91398_();
        }
    }
}
