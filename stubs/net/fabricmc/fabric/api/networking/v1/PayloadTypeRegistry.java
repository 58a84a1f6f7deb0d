// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>();
    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return S2C;
    }

    /**
     * This returns nothing, while Fabric API's register returns the registered payload type. Both
     * reject an id that is registered twice.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) throw new IllegalArgumentException("payload " + id.id() + " is already registered");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public byte[] encode(class_8710 payload) {
        class_9129 buf = new class_9129(new byte[0]);
        ((class_9139) codec(payload.method_56479().id())).encode(buf, payload);
        return buf.toByteArray();
    }

    @SuppressWarnings("rawtypes")
    public class_8710 decode(class_2960 id, byte[] bytes) {
        return (class_8710) ((class_9139) codec(id)).decode(new class_9129(bytes));
    }

    private class_9139<? super B, ? extends class_8710> codec(class_2960 id) {
        var codec = codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("payload " + id + " is not registered");
        return codec;
    }
}
