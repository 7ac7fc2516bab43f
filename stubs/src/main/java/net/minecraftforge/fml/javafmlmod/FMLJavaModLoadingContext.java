// Stand-in for Forge 47 (stubs/, see README): the loading context of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Stand-in only: what Forge does to load a mod on the given side. The mod's constructor runs in
     * a new loading context; on a client the mod's language file is read and RegisterKeyMappingsEvent
     * goes to its mod bus.
     */
    public static void load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        FMLEnvironment.dist = dist;
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        if (dist == Dist.CLIENT) {
            Language.load(modClass.getAnnotation(Mod.class).value());
            current.modEventBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        }
    }
}
