// Stand-in for this Forge 1.20.1 class.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final String protocolVersion;
    private final Map<Class<?>, BiConsumer<Object, NetworkEvent.Context>> deliveries = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    public <MSG> void registerMessage(
            int index,
            Class<MSG> messageType,
            BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer
    ) {
        // The index is ignored here, whereas Forge writes it before each message to pick the
        // decoder.
        deliveries.put(messageType, (message, context) -> {
            ByteBuf bytes = Unpooled.buffer();
            encoder.accept(messageType.cast(message), new FriendlyByteBuf(bytes));
            // Decodes at once in one process, with no network or thread hop.
            messageConsumer.accept(decoder.apply(new FriendlyByteBuf(bytes)), () -> context);
        });
    }

    /** A message from the sender's client: encoded, decoded and handled; returns whether it was. */
    public boolean receive(Object message, ServerPlayer sender) {
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        deliveries.get(message.getClass()).accept(message, context);
        return context.getPacketHandled();
    }

    @Override
    public String toString() {
        return name + ", protocol " + protocolVersion + ", messages " + deliveries.keySet().stream().map(Class::getSimpleName).toList();
    }
}
