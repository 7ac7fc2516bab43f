package com.lannevo.chestsearch.example;

import java.util.List;

import com.lannevo.chestsearch.ChestSearchMod;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import org.lwjgl.glfw.GLFW;

/**
 * The game's part, on the stand-in in stubs/: loads the mod on a client, sets up a server world
 * with containers near the player at 0.5 64 0.5, presses Ctrl+S, searches and prints what the
 * player sees.
 *
 * <p>Arguments: the query (default "diamond"), then any number of containers, each
 * KIND@X,Y,Z=ITEM,ITEM with KIND chest or ender and each ITEM one of the ids in ITEMS.
 */
public final class Example {

    private static final String[] ITEMS = {"air", "diamond", "diamond_sword", "cobblestone", "oak_log", "emerald"};

    private static final List<String> CONTAINERS = List.of(
            "chest@3,64,0=cobblestone,diamond",
            "chest@100,64,0=diamond",
            "ender@0,64,3=diamond",
            "chest@-3,64,0=cobblestone,oak_log");

    /** Where the player stands, and so the camera. */
    private static final Vec3 PLAYER = new Vec3(0.5, 64, 0.5);

    private Example() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        String query = args.length > 0 ? args[0] : "diamond";
        List<String> containers = args.length > 1 ? List.of(args).subList(1, args.length) : CONTAINERS;

        for (String id : ITEMS) {
            String name = Character.toUpperCase(id.charAt(0)) + id.substring(1).replace('_', ' ');
            Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("minecraft", id), new Item(name));
        }
        FMLJavaModLoadingContext.load(ChestSearchMod.class, Dist.CLIENT);

        ServerLevel level = new ServerLevel();
        for (String spec : containers) {
            level.m_151523_(container(spec));
            System.out.println("container: " + spec);
        }
        ServerPlayer player = new ServerPlayer(level, PLAYER);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.connect(player, NetworkRegistry.channelVersions());

        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        InputConstants.setKeyDown(GLFW.GLFW_KEY_S, true);
        tick(level, minecraft);
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        InputConstants.setKeyDown(GLFW.GLFW_KEY_S, false);
        System.out.println("after Ctrl+S: " + (minecraft.f_91080_ == null ? "no screen" : minecraft.f_91080_.getClass().getSimpleName()));

        for (char c : query.toCharArray()) {
            minecraft.f_91080_.m_5534_(c, 0);
        }
        minecraft.f_91080_.m_7933_(GLFW.GLFW_KEY_ENTER, 0, 0);
        for (int i = 0; i < 60 && minecraft.f_91074_.actionBar == null; i++) {
            tick(level, minecraft);
        }

        minecraft.f_91063_.m_109093_(0f, System.nanoTime(), true);
        System.out.println(minecraft.f_91080_ == null ? "screen: closed" : "screen: open");
        for (GuiGraphics.Text text : minecraft.f_91063_.lastFrame.texts) {
            System.out.printf("screen text: %s (colour %08X)%n", text.text(), text.color());
        }
        System.out.println("action bar: " + minecraft.f_91074_.actionBar);
        for (VertexConsumer.Box box : minecraft.m_91269_().m_110104_().drawn) {
            // The boxes are drawn relative to the camera, at the player's position.
            BlockPos pos = new BlockPos((int) Math.round(box.box().f_82288_ + PLAYER.f_82479_),
                    (int) Math.round(box.box().f_82289_ + PLAYER.f_82480_), (int) Math.round(box.box().f_82290_ + PLAYER.f_82481_));
            System.out.printf("outline: %s rgb %.2f %.2f %.2f alpha %.2f%n", pos, box.red(), box.green(), box.blue(), box.alpha());
        }
    }

    private static ChestBlockEntity container(String spec) {
        String[] kindAndRest = spec.split("@");
        String[] placeAndItems = kindAndRest[1].split("=");
        String[] xyz = placeAndItems[0].split(",");
        BlockPos pos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
        ChestBlockEntity chest = kindAndRest[0].equals("ender") ? new EnderChestBlockEntity(pos) : new ChestBlockEntity(pos);
        String[] items = placeAndItems.length > 1 ? placeAndItems[1].split(",") : new String[0];
        for (int slot = 0; slot < items.length; slot++) {
            chest.m_6836_(slot, new ItemStack(item(items[slot])));
        }
        return chest;
    }

    private static Item item(String id) {
        return BuiltInRegistries.f_257033_.m_123024_()
                .filter(item -> BuiltInRegistries.f_257033_.m_7981_(item).m_135815_().equals(id))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("unknown item " + id));
    }

    /** One game tick: the server's, then the client's. */
    private static void tick(ServerLevel level, Minecraft minecraft) {
        level.m_8793_(() -> true);
        minecraft.m_91398_();
    }
}
