// Stand-in for Minecraft 1.20.1 (stubs/, see README): the client's level, which records the
// particles added to it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public record Particle(ParticleOptions type, double x, double y, double z) {
    }

    /** Stand-in only: the particles added so far. */
    public final List<Particle> particles = new ArrayList<>();

    public void m_7106_(ParticleOptions type, double x, double y, double z, double speedX, double speedY, double speedZ) {
        particles.add(new Particle(type, x, y, z));
    }
}
