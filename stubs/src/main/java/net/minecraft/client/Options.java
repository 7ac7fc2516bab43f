// Stand-in for Minecraft 1.20.1 (stubs/, see README): the key mappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    /** The movement key "back", on S (GLFW key 83). */
    public final KeyMapping f_92087_ = new KeyMapping("key.back", InputConstants.Type.KEYSYM, 83, "key.categories.movement");
    public KeyMapping[] f_92059_ = {f_92087_};
}
