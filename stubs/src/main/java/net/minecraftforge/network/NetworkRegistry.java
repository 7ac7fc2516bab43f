// Stand-in for Forge 47 (stubs/, see README): the channels and their protocol versions.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** The version a peer is taken to have for a channel that it lacks. */
    public static final String ABSENT = "ABSENT";

    private record Channel(Supplier<String> version, Predicate<String> clientAcceptedVersions) {
    }

    private static final Map<ResourceLocation, Channel> CHANNELS = new LinkedHashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        CHANNELS.put(name, new Channel(networkProtocolVersion, clientAcceptedVersions));
        return new SimpleChannel(name);
    }

    public static Predicate<String> acceptMissingOr(String version) {
        return remote -> ABSENT.equals(remote) || version.equals(remote);
    }

    /** Stand-in only: the channels, with their versions, that a server running these mods announces. */
    public static Map<ResourceLocation, String> channelVersions() {
        Map<ResourceLocation, String> versions = new LinkedHashMap<>();
        CHANNELS.forEach((name, channel) -> versions.put(name, channel.version().get()));
        return versions;
    }

    /** Stand-in only: the login check, whether each channel here accepts what the server announced. */
    public static boolean acceptsServer(Map<ResourceLocation, String> serverChannels) {
        return CHANNELS.entrySet().stream().allMatch(entry ->
                entry.getValue().clientAcceptedVersions().test(serverChannels.getOrDefault(entry.getKey(), ABSENT)));
    }
}
