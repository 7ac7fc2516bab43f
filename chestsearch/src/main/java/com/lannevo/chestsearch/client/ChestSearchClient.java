package com.lannevo.chestsearch.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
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
    private static boolean comboWasDown;

    private ChestSearchClient() {
    }

    public static void register() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(ChestSearchClient::onRegisterKeyMappings);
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
        // Ticks fire in two phases. Only END is handled, so the work runs once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // These run every tick, even while a screen is open, so highlights and pending requests
        // keep advancing.
        Highlighter.tick();
        SearchRequestHandler.tick();

        Minecraft minecraft = Minecraft.m_91087_();
        boolean comboDown = comboHeld(minecraft);

        // Opens only on the press edge: the combo must be down now and not down last tick. Holding
        // the keys therefore never reopens the screen.
        if (comboDown && !comboWasDown
                && minecraft.f_91080_ == null
                && minecraft.f_91073_ != null) {
            minecraft.m_91152_(new SearchScreen());
        }

        // This is stored every tick, including when the screen did not open, so a later press is
        // seen as a new edge.
        comboWasDown = comboDown;
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Drawing happens once per frame, at this single stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().m_90583_();
        HighlightRenderer.render(poseStack, camera);
    }

    /**
     * Returns true only while Ctrl AND the mapping key are BOTH physically held.
     *
     * Builds the key from the mapping's saved key name so it always reflects whatever
     * the user set in Controls (default S, but changeable).
     */
    private static boolean comboHeld(Minecraft minecraft) {
        // Returns false when the key-mapping event has not run yet.
        if (openKey == null) {
            return false;
        }

        InputConstants.Key raw = InputConstants.m_84851_(openKey.m_90865_());
        // A missing key, or one equal to this sentinel, counts as never held.
        if (raw == null || raw == InputConstants.f_84822_) {
            return false;
        }

        // The window's physical key state is read, not the mapping's pressed flag.
        boolean letterDown = InputConstants.m_84830_(minecraft.m_91268_().m_85439_(), raw.m_84873_());

        // A movement key bound to the same key is kept in sync with the physical key state.
        KeyMapping walk = minecraft.f_91066_.f_92087_;
        // The sync runs before the Ctrl check, so it applies whether or not Ctrl is held, but only
        // while no screen is open, so typing the letter into a screen does not move the player.
        if (walk != null && walk != openKey && walk.m_90850_(openKey) && minecraft.f_91080_ == null) {
            walk.m_7249_(letterDown);
        }

        return letterDown && isCtrlDown();
    }

    private static boolean isCtrlDown() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        // Either Ctrl key satisfies the combo.
        return InputConstants.m_84830_(window, GLFW.GLFW_KEY_LEFT_CONTROL)
                || InputConstants.m_84830_(window, GLFW.GLFW_KEY_RIGHT_CONTROL);
    }
}
