// Stand-in for Minecraft 1.20.1 (stubs/, see README): the loaded chunks of a level.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final Map<Long, LevelChunk> chunks = new HashMap<>();

    /** The chunk, or null where it is not loaded. */
    public LevelChunk m_7131_(int chunkX, int chunkZ) {
        return chunks.get(key(chunkX, chunkZ));
    }

    LevelChunk load(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(key(chunkX, chunkZ), k -> new LevelChunk());
    }

    private static long key(int chunkX, int chunkZ) {
        return (long) chunkX << 32 | (chunkZ & 0xFFFFFFFFL);
    }
}
