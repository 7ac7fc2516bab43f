package com.lannevo.chestsearch;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lannevo.chestsearch.client.SearchScreen;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

class OpenKeyTest {

    private static final int CTRL = GLFW.GLFW_KEY_LEFT_CONTROL;
    private static final int S = GLFW.GLFW_KEY_S;

    @Test
    void ctrlSOpensTheScreenOncePerPressAndSAloneDoesNot() {
        Game.join();
        Game.hold(true, S);
        Game.tick(1);
        assertNull(Game.MC.f_91080_);

        Game.hold(true, CTRL);
        Game.tick(1);
        assertInstanceOf(SearchScreen.class, Game.MC.f_91080_);
        Game.MC.m_91152_(null);
        Game.tick(1);
        assertNull(Game.MC.f_91080_);

        Game.hold(false, S);
        Game.tick(1);
        Game.hold(true, S);
        Game.tick(1);
        assertInstanceOf(SearchScreen.class, Game.MC.f_91080_);
        Game.hold(false, CTRL, S);
    }

    @Test
    void ctrlSOpensNothingOverAnotherScreenOrWithoutAWorld() {
        Game.join();
        Screen other = new Screen(Component.m_237119_()) {
        };
        Game.MC.m_91152_(other);
        Game.open();
        assertSame(other, Game.MC.f_91080_);

        Game.MC.m_91152_(null);
        Game.MC.f_91073_ = null;
        Game.open();
        assertNull(Game.MC.f_91080_);
    }

    @Test
    void theMovementKeyOnSFollowsThePhysicalKey() {
        Game.join();
        KeyMapping back = Game.MC.f_91066_.f_92087_;
        Game.hold(true, S);
        Game.tick(1);
        assertTrue(back.m_90857_());
        Game.hold(false, S);
        Game.tick(1);
        assertFalse(back.m_90857_());

        // Typing the letter into an open screen leaves the movement key alone.
        Game.MC.m_91152_(new SearchScreen());
        Game.hold(true, S);
        Game.tick(1);
        assertFalse(back.m_90857_());
        Game.hold(false, S);
    }
}
