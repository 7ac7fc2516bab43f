// Stand-in for Forge 47 (stubs/, see README): which way a message goes.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
