/*
 * Draws an outline box around each block position that Highlighter.targets() returns, in
 * Highlighter.GLOW_RGB and at Highlighter.alpha() opacity. Nothing is drawn while the highlighter
 * is inactive or almost transparent. Each box is placed relative to the camera position passed in,
 * so the caller must pass this frame's camera position.
 */
package com.lannevo.chestsearch.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class HighlightRenderer {
    /**
     * The unit cube grows by this much on every side, so the outline sits just outside the block's
     * faces instead of exactly on them.
     */
    private static final double INFLATE = 0.0025D;

    private HighlightRenderer() {
    }

    public static void render(PoseStack poseStack, Vec3 camera) {
        if (!Highlighter.isActive()) {
            return;
        }
        float alpha = Highlighter.alpha();
        // At alpha 0.01 or below nothing is queued, so a faded highlight costs no buffer work.
        if (alpha <= 0.01F) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110504_());

        // Unpacks the 0xRRGGBB value into 0..1 floats; for 0x39FF6A this gives red 57/255 ≈ 0.22,
        // green 1.0 and blue 106/255 ≈ 0.42.
        float red = (Highlighter.GLOW_RGB >> 16 & 0xFF) / 255.0F;
        float green = (Highlighter.GLOW_RGB >> 8 & 0xFF) / 255.0F;
        float blue = (Highlighter.GLOW_RGB & 0xFF) / 255.0F;

        AABB unitBox = new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D).m_82400_(INFLATE);

        for (BlockPos pos : Highlighter.targets()) {
            poseStack.m_85836_();
            // Block coordinates minus camera coordinates give the camera-relative offset; the box
            // is built at the origin, so this offset moves it onto the block.
            poseStack.m_85837_(
                pos.m_123341_() - camera.f_82479_,
                pos.m_123342_() - camera.f_82480_,
                pos.m_123343_() - camera.f_82481_
            );
            LevelRenderer.m_109646_(poseStack, consumer, unitBox, red, green, blue, alpha);
            poseStack.m_85849_();
        }

        // Called once after the loop with the same render type, so all outlines queued above are
        // submitted together.
        buffers.m_109912_(RenderType.m_110504_());
    }
}
