// Stand-in for Minecraft's AbstractBlock (intermediary class_4970).
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public abstract class_2680 method_26186(class_2470 rotation);

        /**
         * Every non-air state counts as solid; Minecraft asks a per-block test.
         */
        public boolean method_26212(class_1922 world, class_2338 pos) {
            return !method_26215();
        }

        public boolean method_31709() {
            return block.hasBlockEntity;
        }

        public boolean method_26215() {
            return block == class_2246.field_10124;
        }
    }
}
