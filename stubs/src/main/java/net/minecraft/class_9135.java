// Stand-in for Minecraft's packet codecs.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_48550 = new class_9139<>(ByteBuf::writeInt, ByteBuf::readInt);

    public static <B extends ByteBuf, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> new class_9139<>((buf, list) -> {
            // Writes the size as a fixed four-byte int, where Minecraft writes a var-int.
            buf.writeInt(list.size());
            list.forEach(value -> codec.encoder().accept(buf, value));
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int left = buf.readInt(); left > 0; left--) {
                list.add(codec.decoder().apply(buf));
            }
            return list;
        });
    }
}
