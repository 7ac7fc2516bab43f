package com.lannevo.chestsearch.client;

import com.lannevo.chestsearch.ChestSearchMod;
import com.lannevo.chestsearch.CommonProxy;
import com.lannevo.chestsearch.SearchResultMessage;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy {

    public static final String KEY_CATEGORY = "key.categories.chestsearch";
    public static KeyBinding openKey;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Must come first: it creates NETWORK, which the next line registers on.
        super.preInit(event);

        // Id 1 pairs with id 0 in CommonProxy. The result handler is registered only here, on the
        // client.
        ChestSearchMod.NETWORK.registerMessage(SearchResultHandler.class, SearchResultMessage.class, 1, Side.CLIENT);

        // Default key is S. ClientTickHandler also requires Ctrl, so S alone never opens the
        // screen.
        openKey = new KeyBinding("key.chestsearch.open", Keyboard.KEY_S, KEY_CATEGORY);
        ClientRegistry.registerKeyBinding(openKey);
        FMLCommonHandler.instance().bus().register(new ClientTickHandler());
        MinecraftForge.EVENT_BUS.register(new WorldRenderHandler());
    }

    @Override
    public void init(FMLInitializationEvent event) {
    }
}
