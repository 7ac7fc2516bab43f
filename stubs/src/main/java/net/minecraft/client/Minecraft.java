// Stand-in for Minecraft 1.20.1 (stubs/, see README): the client, with its screen, level, player,
// connection, ticks and tasks.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.NetworkRegistry;

public class Minecraft implements Executor {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer(this);
    public Screen f_91080_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;

    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private ClientPacketListener connection;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    public Window m_91268_() {
        return window;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: the queued tasks, then the tick events. */
    public void m_91398_() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Stand-in only: the login. Joins the player's world on a server that announced these channels,
     * or returns false where a channel here refuses the server's version of it.
     */
    public boolean connect(ServerPlayer player, Map<ResourceLocation, String> serverChannels) {
        if (!NetworkRegistry.acceptsServer(serverChannels)) {
            return false;
        }
        m_91152_(null);
        tasks.clear();
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_, player.m_20182_());
        connection = new ClientPacketListener(new Connection(player, serverChannels));
        return true;
    }
}
