/*
 * Creates the one channel that split requests travel on, and binds SplitRequestPacket's encoder,
 * decoder and handler to it when init runs.
 */
package com.telnenia.splititem.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class SplitItemNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static int nextPacketId = 0;

    /**
     * Both the client and the server acceptance tests require the exact string "1", so a peer
     * reporting any other protocol version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("splititem", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    private SplitItemNetwork() {
    }

    public static void init() {
        CHANNEL.registerMessage(
                nextPacketId++,
                SplitRequestPacket.class,
                SplitRequestPacket::encode,
                SplitRequestPacket::decode,
                SplitRequestPacket::handle
        );
    }
}
