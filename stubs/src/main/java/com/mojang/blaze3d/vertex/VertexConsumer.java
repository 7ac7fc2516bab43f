// Stand-in for Mojang's blaze3d (stubs/, see README): collects the boxes of a batch, not vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public class VertexConsumer {
    /** An outlined box, in camera-relative coordinates, with its colour. */
    public record Box(AABB box, float red, float green, float blue, float alpha) {
    }

    public final List<Box> boxes = new ArrayList<>();
}
