// Stand-in for Minecraft's PacketCodecs (intermediary class_9135).
package net.minecraft;

public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = new class_9139<>() {
        public void encode(class_2540 buf, Boolean value) {
            buf.writeBoolean(value);
        }

        public Boolean decode(class_2540 buf) {
            return buf.readBoolean();
        }
    };
}
