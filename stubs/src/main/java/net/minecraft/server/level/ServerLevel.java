// Stand-in for Minecraft 1.20.1 (stubs/, see README): the server's level, holding chunks of block
// entities. It also stands for the server's main thread: tasks run at its tick.
package net.minecraft.server.level;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ServerLevel extends Level implements Executor {
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public void m_151523_(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        chunkSource.load(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_62954_().put(pos, blockEntity);
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}
