/*
 * Entry point that FML loads: both lifecycle handlers pass their event straight to whichever proxy
 * FML injects for the running side. During pre-initialization the proxy fills the static NETWORK
 * channel, which client and server code then use to send messages.
 */
package com.lannevo.chestsearch;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

@Mod(
    modid = ChestSearchMod.MOD_ID,
    name = ChestSearchMod.MOD_NAME,
    version = ChestSearchMod.VERSION,
    acceptedMinecraftVersions = "[1.7.10]"
)
public class ChestSearchMod {

    public static final String MOD_ID = "chestsearch";
    public static final String MOD_NAME = "Chest Search";
    public static final String VERSION = "1.2.0";
    public static final String AUTHOR = "Example_Author";
    public static final String PREFIX = "ChestSearch";

    /**
     * Stays null until CommonProxy.preInit creates the channel, which is why ClientSearchState
     * checks it before sending.
     */
    public static SimpleNetworkWrapper NETWORK;

    @SidedProxy(
        clientSide = "com.lannevo.chestsearch.client.ClientProxy",
        serverSide = "com.lannevo.chestsearch.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }
}
