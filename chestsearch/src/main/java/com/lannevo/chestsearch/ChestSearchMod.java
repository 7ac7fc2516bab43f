/*
 * Mod entry point whose constructor registers networking first, on every side, and then, only when
 * the loader reports the client distribution, adds the client's key mapping, tick and world-render
 * hooks.
 */
package com.lannevo.chestsearch;

import com.lannevo.chestsearch.client.ChestSearchClient;
import com.lannevo.chestsearch.net.ChestSearchNetwork;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(ChestSearchMod.MOD_ID)
public final class ChestSearchMod {

    public static final String MOD_ID = "chestsearch";
    public static final String MOD_NAME = "Chest Search";
    public static final String VERSION = "1.3.0";
    public static final String AUTHOR = "Alex_Morgan";

    public ChestSearchMod() {
        ChestSearchNetwork.register();

        if (FMLEnvironment.dist == Dist.CLIENT) {
            ChestSearchClient.register();
        }
    }
}
