package com.lannevo.chestsearch;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import org.lwjgl.glfw.GLFW;

/**
 * The game's part for the tests, on the stand-in: the items, the mod loaded as Forge loads it on a
 * client, a server world with the player at 0.5 64 0.5, the keyboard, the mouse, ticks and frames.
 */
final class Game {
    static final Minecraft MC = Minecraft.m_91087_();
    static final Map<String, Item> ITEMS = new HashMap<>();
    static ServerLevel level;
    static ServerPlayer player;

    static {
        String[][] items = {{"air", "Air"}, {"diamond", "Diamond"}, {"diamond_sword", "Diamond Sword"},
                {"diamond_pickaxe", "Diamond Pickaxe"}, {"cobblestone", "Cobblestone"}, {"oak_log", "Oak Log"},
                {"stripped_oak_log", "Oak Log"}, {"birch_log", "Birch Log"}, {"oak_planks", "Oak Planks"},
                {"bone", "Bone"}, {"torch", "Torch"}, {"gold_ingot", "Gold Ingot"}, {"gem", "Ruby"},
                {"long_name", "x".repeat(65)}};
        for (String[] item : items) {
            ITEMS.put(item[0], Registry.m_122965_(BuiltInRegistries.f_257033_,
                    new ResourceLocation(item[0].equals("gem") ? "chestsearch" : "minecraft", item[0]), new Item(item[1])));
        }
        try {
            FMLJavaModLoadingContext.load(ChestSearchMod.class, Dist.CLIENT);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {
    }

    static <T extends ChestBlockEntity> T fill(T chest, String... items) {
        for (int slot = 0; slot < items.length; slot++) {
            chest.m_6836_(slot, new ItemStack(ITEMS.get(items[slot])));
        }
        return chest;
    }

    static ChestBlockEntity chest(int x, int y, int z, String... items) {
        return fill(new ChestBlockEntity(new BlockPos(x, y, z)), items);
    }

    /** Joins a new world on a server running the mod. */
    static void join(BlockEntity... containers) {
        join(NetworkRegistry.channelVersions(), containers);
    }

    static void join(Map<ResourceLocation, String> serverChannels, BlockEntity... containers) {
        level = new ServerLevel();
        for (BlockEntity container : containers) {
            level.m_151523_(container);
        }
        player = new ServerPlayer(level, new Vec3(0.5, 64, 0.5));
        assertTrue(MC.connect(player, serverChannels));
    }

    /** Game ticks: the server's, then the client's. */
    static void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.m_8793_(() -> true);
            MC.m_91398_();
        }
    }

    static void hold(boolean down, int... keys) {
        for (int key : keys) {
            InputConstants.setKeyDown(key, down);
        }
    }

    /** Holds Ctrl+S for a tick, then lets go for a tick. */
    static Screen open() {
        hold(true, GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_S);
        tick(1);
        hold(false, GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_S);
        tick(1);
        return MC.f_91080_;
    }

    static void type(String text) {
        for (char c : text.toCharArray()) {
            MC.f_91080_.m_5534_(c, 0);
        }
    }

    static void press(int key) {
        MC.f_91080_.m_7933_(key, 0, 0);
    }

    /** Opens the screen, types the query and presses Enter. */
    static void search(String query) {
        open();
        type(query);
        press(GLFW.GLFW_KEY_ENTER);
    }

    static void click(Class<? extends AbstractWidget> type) {
        AbstractWidget widget = MC.f_91080_.m_6702_().stream().filter(type::isInstance).findFirst().orElseThrow();
        MC.f_91080_.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0);
    }

    /** Renders a frame and returns the text on the screen. */
    static List<GuiGraphics.Text> render() {
        MC.f_91063_.m_109093_(0f, System.nanoTime(), true);
        return MC.f_91063_.lastFrame.texts;
    }

    /** The text of the screen's status line, drawn 16 pixels above the panel's bottom edge. */
    static GuiGraphics.Text status() {
        return render().stream().filter(text -> text.y() == 92).findFirst().orElse(null);
    }

    static String text(String key, Object... args) {
        return Component.m_237110_(key, args).getString();
    }

    static String actionBar() {
        return MC.f_91074_.actionBar == null ? null : MC.f_91074_.actionBar.getString();
    }

    /** The boxes drawn in the last frame, each given by the block it outlines. */
    static List<BlockPos> outlined() {
        List<BlockPos> blocks = new ArrayList<>();
        for (VertexConsumer.Box box : MC.m_91269_().m_110104_().drawn) {
            blocks.add(new BlockPos((int) Math.round(box.box().f_82288_ + 0.5), (int) Math.round(box.box().f_82289_ + 64),
                    (int) Math.round(box.box().f_82290_ + 0.5)));
        }
        return blocks;
    }
}
