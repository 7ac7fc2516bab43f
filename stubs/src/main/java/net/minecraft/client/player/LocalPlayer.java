// Stand-in for Minecraft 1.20.1 (stubs/, see README): the client's player, which keeps the message
// shown on its action bar.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Entity {
    /** Stand-in only: the message on the action bar, null while none was shown. */
    public Component actionBar;

    public LocalPlayer(ClientLevel level, Vec3 position) {
        super(level, position);
    }

    public void m_5661_(Component message, boolean onActionBar) {
        if (onActionBar) {
            actionBar = message;
        }
    }
}
