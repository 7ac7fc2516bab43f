// Stand-in for Forge 47 (stubs/, see README): the context a message handler gets.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private final Executor mainThread;
        private boolean handled;

        /** The sending player (null on the client) and the receiving side's main thread. */
        public Context(ServerPlayer sender, Executor mainThread) {
            this.sender = sender;
            this.mainThread = mainThread;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work on the receiving side's main thread, at its next tick. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, mainThread);
        }

        public void setPacketHandled(boolean handled) {
            this.handled = handled;
        }
    }
}
