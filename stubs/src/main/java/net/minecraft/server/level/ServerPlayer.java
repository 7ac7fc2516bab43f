// Stand-in for Minecraft 1.20.1 (stubs/, see README): a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Entity {
    public ServerPlayer(ServerLevel level, Vec3 position) {
        super(level, position);
    }
}
