/*
 * Registers the client-only input and rendering hooks on top of the shared channel and message
 * setup that the inherited preInit performs.
 */
package com.lannevo.chestsearch.client;

import com.lannevo.chestsearch.CommonProxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy {

    public static final String KEY_CATEGORY = "key.categories.chestsearch";
    /**
     * Stays null until preInit runs, which is why ClientTickHandler checks it for null before
     * reading its key code.
     */
    public static KeyBinding openKey;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Creates NETWORK and registers both messages.
        super.preInit(event);

        // Default key is S. ClientTickHandler also requires Ctrl, so S alone never opens the
        // screen.
        openKey = new KeyBinding("key.chestsearch.open", Keyboard.KEY_S, KEY_CATEGORY);
        ClientRegistry.registerKeyBinding(openKey);
        FMLCommonHandler.instance().bus().register(new ClientTickHandler());
        // Tick events arrive on the FML bus, while render events come through the Forge bus, so
        // the two handlers are registered on different buses.
        MinecraftForge.EVENT_BUS.register(new WorldRenderHandler());
    }

    @Override
    public void init(FMLInitializationEvent event) {
    }
}
