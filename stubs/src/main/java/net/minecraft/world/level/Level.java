// Stand-in for Minecraft 1.20.1 (stubs/, see README): a level, on the client or the server.
package net.minecraft.world.level;

public abstract class Level {
}
