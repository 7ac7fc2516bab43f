/*
 * Drives the highlight through a joined world by searching, ticking and rendering, then checks the
 * outlined blocks, their colour, the edge particles, replacement by a later search and expiry. A
 * second test steps Highlighter directly and samples its glow on each tick.
 */
package com.lannevo.chestsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.lannevo.chestsearch.client.Highlighter;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;

class HighlightTest {

    @Test
    void foundContainersAreOutlinedInGreenAfterTranslucentBlocksWithParticlesUntilTheyFade() {
        Game.join(Game.chest(3, 64, 0, "diamond"), Game.chest(0, 64, -4, "diamond"), Game.chest(-2, 64, 2, "bone"));
        Game.search("diamond");
        Game.tick(10);
        Game.render();
        // One box a container, drawn at a single stage of the three.
        assertEquals(Set.of(new BlockPos(3, 64, 0), new BlockPos(0, 64, -4)), Set.copyOf(Game.outlined()));
        assertEquals(2, Game.outlined().size());
        VertexConsumer.Box box = Game.MC.m_91269_().m_110104_().drawn.get(0);
        // The channels are GLOW_RGB split into bytes over 255, and alpha 1 is the full glow.
        assertEquals(List.of(0x39 / 255f, 0xFF / 255f, 0x6A / 255f, 1f), List.of(box.red(), box.green(), box.blue(), box.alpha()));

        List<ClientLevel.Particle> particles = Game.MC.f_91073_.particles;
        assertFalse(particles.isEmpty());
        for (ClientLevel.Particle particle : particles) {
            assertSame(ParticleTypes.f_123748_, particle.type());
            assertTrue(onAnEdge(particle, new BlockPos(3, 64, 0)) || onAnEdge(particle, new BlockPos(0, 64, -4)), particle.toString());
        }

        // The new search replaces the diamond targets, so only the bone chest stays outlined.
        Game.search("bone");
        Game.tick(1);
        Game.render();
        assertEquals(List.of(new BlockPos(-2, 64, 2)), Game.outlined());

        // These ticks run past the 100-tick duration, so no outline is drawn and no more particles
        // appear.
        Game.tick(99);
        int spawned = particles.size();
        Game.tick(5);
        Game.render();
        assertEquals(List.of(), Game.outlined());
        assertEquals(spawned, particles.size());
    }

    /**
     * A point is on an edge when all three offsets lie in 0 to 1 and at least two equal exactly 0
     * or 1.
     */
    private static boolean onAnEdge(ClientLevel.Particle particle, BlockPos block) {
        double[] inBlock = {particle.x() - block.m_123341_(), particle.y() - block.m_123342_(), particle.z() - block.m_123343_()};
        int onAFace = 0;
        for (double d : inBlock) {
            if (d < 0 || d > 1) {
                return false;
            }
            onAFace += d == 0 || d == 1 ? 1 : 0;
        }
        return onAFace >= 2;
    }

    @Test
    void theGlowRisesOverTenTicksFallsOverTheLastTwentyAndExpiresAtOneHundred() {
        Highlighter.show(List.of(new BlockPos(1, 2, 3)));
        List<Float> alphas = new ArrayList<>();
        for (int tick = 0; tick < Highlighter.DURATION_TICKS; tick++) {
            alphas.add(Highlighter.alpha());
            Highlighter.tick();
        }
        // Index 5 has 5 of 10 fade-in ticks elapsed, giving 0.5, and index 90 has 10 ticks left of
        // a 20-tick fade-out, also 0.5.
        assertEquals(List.of(0f, 0.5f, 1f, 1f, 1f, 0.5f), List.of(alphas.get(0), alphas.get(5), alphas.get(10),
                alphas.get(50), alphas.get(80), alphas.get(90)));
        // At index 99 one tick is left, so alpha is 1/20.
        assertEquals(0.05f, alphas.get(99), 1e-6f);
        assertFalse(Highlighter.isActive());
        assertEquals(0f, Highlighter.alpha());
        assertEquals(List.of(), Highlighter.targets());
    }
}
