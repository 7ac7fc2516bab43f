/*
 * Keeps a client-side list of block positions and, for a fixed number of ticks after show is
 * called, sprinkles particles along the edges of each block. show replaces the list and restarts
 * the countdown. tick, called once per game tick, counts it down, spawns particles while time
 * remains and clears the list when it ends. alpha turns the remaining time into a fade factor that
 * sets how many particles each block gets.
 */
package com.lannevo.chestsearch.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;

public class Highlighter {

    /** The outline colour, 0xRRGGBB: the mod's green. */
    public static final int GLOW_RGB = 0x39FF6A;
    public static final int DURATION_TICKS = 100;
    public static final int FADE_IN_TICKS = 10;
    public static final int FADE_OUT_TICKS = 20;

    private static final List<BlockPos> TARGETS = new ArrayList<BlockPos>();
    private static final Random RANDOM = new Random();
    /**
     * Ticks left in the current highlight; zero means idle.
     */
    private static int ticksLeft = 0;

    public static void show(List<BlockPos> positions) {
        TARGETS.clear();
        TARGETS.addAll(positions);
        ticksLeft = DURATION_TICKS;
    }

    public static boolean isActive() {
        return ticksLeft > 0 && !TARGETS.isEmpty();
    }

    /**
     * Returns the list itself, so callers see later changes made by show and tick.
     */
    public static List<BlockPos> targets() {
        return TARGETS;
    }

    /**
     * Example: at ticksLeft 95, elapsed is 5 and alpha is 5/10 = 0.5; at ticksLeft 10 it is 10/20
     * = 0.5; between those it stays at 1.
     */
    public static float alpha() {
        if (ticksLeft <= 0) return 0f;
        int elapsed = DURATION_TICKS - ticksLeft;
        if (elapsed < FADE_IN_TICKS) {
            return elapsed / (float) FADE_IN_TICKS;
        }
        if (ticksLeft < FADE_OUT_TICKS) {
            return ticksLeft / (float) FADE_OUT_TICKS;
        }
        return 1f;
    }

    public static void tick() {
        if (ticksLeft <= 0) return;
        ticksLeft--;
        // The tick that reaches zero clears the targets and spawns nothing, which also makes
        // isActive false.
        if (ticksLeft <= 0) {
            TARGETS.clear();
            return;
        }
        spawnGlowParticles();
    }

    private static void spawnGlowParticles() {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel world = mc.f_91073_;
        if (world == null) return;
        float a = alpha();
        // Below 0.15 the highlight is too faint to spawn anything; otherwise alpha 1 gives 4
        // particles per block and alpha 0.5 gives 2.
        if (a < 0.15f) return;
        int perContainer = 1 + (int) (a * 3f);
        for (BlockPos pos : TARGETS) {
            for (int i = 0; i < perContainer; i++) {
                double[] p = randomEdgePoint();
                world.m_7106_(ParticleTypes.f_123748_,
                        pos.m_123341_() + p[0], pos.m_123342_() + p[1], pos.m_123343_() + p[2],
                        0, 0, 0);
            }
        }
    }

    // Random point on one of the 12 edges of the unit block.
    private static double[] randomEdgePoint() {
        double t = RANDOM.nextDouble();
        int edge = RANDOM.nextInt(12);
        // Edges 0-7 are horizontal: 0-3 lie on the bottom face and 4-7 on the top. Bit 0 picks a
        // run along x or along z, and bit 1 sets the other horizontal coordinate to 0 or 1.
        if (edge < 8) {
            double y = edge < 4 ? 0 : 1;
            boolean alongX = (edge & 1) == 0;
            double fixed = (edge & 2) == 0 ? 0 : 1;
            return alongX ? new double[]{t, y, fixed} : new double[]{fixed, y, t};
        }
        // Edges 8-11 are vertical: bit 0 picks the x corner and bit 1 the z corner, so edge 10
        // gives (0, t, 1).
        double x = (edge & 1) == 0 ? 0 : 1;
        double z = (edge & 2) == 0 ? 0 : 1;
        return new double[]{x, t, z};
    }
}
