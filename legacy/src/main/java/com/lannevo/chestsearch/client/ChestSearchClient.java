/*
 * Connects the client to the event buses: a key mapping is registered on the mod bus, and client
 * ticks and world rendering are handled on the Forge bus. At the end of each tick it advances
 * Highlighter and SearchRequestHandler. It opens SearchScreen only on the tick where the mapped
 * key plus either Ctrl key first goes down, and only if f_91080_ is null and f_91073_ is not.
 * After translucent blocks are drawn, it passes the pose stack and camera position to
 * HighlightRenderer.
 */
package com.lannevo.chestsearch.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

public final class ChestSearchClient {
    private static KeyMapping openKey;
    /**
     * Holds the previous tick's combo state; comparing against it opens the screen once per press,
     * not on every tick the keys stay held.
     */
    private static boolean comboWasDown;

    private ChestSearchClient() {
    }

    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(ChestSearchClient::onRegisterKeyMappings);
        // Registering the class object subscribes its static @SubscribeEvent methods, which is why
        // the handlers below are static.
        MinecraftForge.EVENT_BUS.register(ChestSearchClient.class);
    }

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        openKey = new KeyMapping(
            "key.chestsearch.open",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_S,
            "key.categories.chestsearch"
        );
        event.register(openKey);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Highlighter.tick();
        SearchRequestHandler.tick();

        Minecraft minecraft = Minecraft.m_91087_();
        // openKey stays null until onRegisterKeyMappings has run, so the null check keeps ticks
        // before then from failing.
        boolean comboDown = openKey != null && openKey.m_90857_() && isCtrlDown();
        if (comboDown && !comboWasDown && minecraft.f_91080_ == null && minecraft.f_91073_ != null) {
            minecraft.m_91152_(new SearchScreen());
        }
        comboWasDown = comboDown;
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Every other stage is skipped, so the boxes are drawn at one point per frame, after
        // translucent blocks.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        PoseStack poseStack = event.getPoseStack();
        HighlightRenderer.render(poseStack, event.getCamera().m_90583_());
    }

    private static boolean isCtrlDown() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        // Either Ctrl key counts, and it is read as raw window key state, not through a key
        // mapping, so the Ctrl part of the combo cannot be rebound.
        return InputConstants.m_84830_(window, GLFW.GLFW_KEY_LEFT_CONTROL)
            || InputConstants.m_84830_(window, GLFW.GLFW_KEY_RIGHT_CONTROL);
    }
}
