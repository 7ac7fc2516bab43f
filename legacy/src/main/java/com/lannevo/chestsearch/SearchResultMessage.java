/*
 * Holds found container positions as one flat int array of x, y, z triples, capped at
 * MAX_CONTAINERS entries both when built and when decoded. On the wire it is an entry count
 * followed by every coordinate.
 */
package com.lannevo.chestsearch;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

/**
 * Server -> client: the block coordinates of containers whose contents match
 * the last request. An empty list is a valid answer ("nothing found").
 */
public class SearchResultMessage implements IMessage {

    private static final int MAX_CONTAINERS = 1024;
    private int[] positions = new int[0];

    public SearchResultMessage() {}

    /**
     * Copies at most 1024 entries and uses the first three ints of each; for example, two
     * positions give a six-int array.
     */
    public SearchResultMessage(List<int[]> found) {
        int count = found == null ? 0 : Math.min(found.size(), MAX_CONTAINERS);
        positions = new int[count * 3];
        for (int i = 0; i < count; i++) {
            int[] position = found.get(i);
            positions[i * 3] = position[0];
            positions[i * 3 + 1] = position[1];
            positions[i * 3 + 2] = position[2];
        }
    }

    public List<int[]> positions() {
        List<int[]> found = new ArrayList<int[]>();
        // Builds new arrays on each call, so changing the returned list leaves the message
        // unchanged.
        for (int i = 0; i + 2 < positions.length; i += 3) {
            found.add(new int[] {positions[i], positions[i + 1], positions[i + 2]});
        }

        return found;
    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        // The count is clamped to 0..MAX_CONTAINERS, so a negative or oversized value can never
        // size the array beyond 3072 ints.
        int count = buffer.readInt();
        if (count < 0) {
            count = 0;
        }
        if (count > MAX_CONTAINERS) {
            count = MAX_CONTAINERS;
        }

        positions = new int[count * 3];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = buffer.readInt();
        }
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        buffer.writeInt(positions.length / 3);
        for (int i = 0; i < positions.length; i++) {
            buffer.writeInt(positions[i]);
        }
    }
}
