// Stand-in for Minecraft's PacketCodec (intermediary class_9139).
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    void encode(B buf, V value);

    V decode(B buf);

    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            // Writes nothing and skips Minecraft's check, which throws when the value differs from
            // the unit value.
            public void encode(B buf, V v) {
            }

            public V decode(B buf) {
                return value;
            }
        };
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1, class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
        return new class_9139<>() {
            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
            }

            public C decode(B buf) {
                T1 first = codec1.decode(buf);
                return to.apply(first, codec2.decode(buf));
            }
        };
    }
}
