// Stand-in for Minecraft 1.20.1 (stubs/, see README): draws a frame, the level stages from the
// player's eyes and then the screen.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private final Minecraft minecraft;

    /** Stand-in only: what the last frame drew on the screen. */
    public GuiGraphics lastFrame = new GuiGraphics();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_109093_(float partialTicks, long nanoTime, boolean renderLevel) {
        minecraft.m_91269_().m_110104_().drawn.clear();
        if (renderLevel && minecraft.f_91073_ != null) {
            Camera camera = new Camera(minecraft.f_91074_.m_20182_());
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
                MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), camera));
            }
        }
        lastFrame = new GuiGraphics();
        if (minecraft.f_91080_ != null) {
            minecraft.f_91080_.m_88315_(lastFrame, 0, 0, partialTicks);
        }
    }
}
