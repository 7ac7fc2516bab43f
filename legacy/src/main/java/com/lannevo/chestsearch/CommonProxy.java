package com.lannevo.chestsearch;

import com.lannevo.chestsearch.client.SearchResultHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

/**
 * Server-side half of the channel: FML calls preInit on both sides, so this
 * is where the shared SimpleNetworkWrapper and the message handlers are
 * registered.
 */
public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        // The channel must exist before any registerMessage call. ClientProxy calls super.preInit
        // first for this reason.
        ChestSearchMod.NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(ChestSearchMod.MOD_ID);
        // Discriminator 0 is the request and 1 the result, so the two ids must stay distinct and
        // match on both sides. Both are registered here, so the server can also send the result.
        ChestSearchMod.NETWORK.registerMessage(SearchRequestHandler.class, SearchRequestMessage.class, 0, Side.SERVER);
        ChestSearchMod.NETWORK.registerMessage(SearchResultHandler.class, SearchResultMessage.class, 1, Side.CLIENT);
        FMLCommonHandler.instance().bus().register(new ServerTickHandler());
    }

    public void init(FMLInitializationEvent event) {
    }
}
