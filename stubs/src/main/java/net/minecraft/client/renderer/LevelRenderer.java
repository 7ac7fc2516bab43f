// Stand-in for Minecraft 1.20.1 (stubs/, see README): records outlined boxes where the real one
// writes line vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box,
            float red, float green, float blue, float alpha) {
        double[] at = poseStack.translation();
        consumer.boxes.add(new VertexConsumer.Box(box.m_82386_(at[0], at[1], at[2]), red, green, blue, alpha));
    }
}
