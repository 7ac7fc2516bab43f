// Stand-in for Minecraft 1.20.1 (stubs/, see README): the particle kinds the mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** HAPPY_VILLAGER. */
    public static final ParticleOptions f_123748_ = new ParticleOptions() {
    };
}
