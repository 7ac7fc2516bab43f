// Stand-in for Minecraft 1.20.1 (stubs/, see README): buffers by render type; a batch is drawn
// when it is ended.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> pending = new HashMap<>();

        /** Stand-in only: the boxes of the batches ended in this frame. */
        public final List<VertexConsumer.Box> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return pending.computeIfAbsent(type, t -> new VertexConsumer());
        }

        public void m_109912_(RenderType type) {
            VertexConsumer batch = pending.remove(type);
            if (batch != null) {
                drawn.addAll(batch.boxes);
            }
        }
    }
}
