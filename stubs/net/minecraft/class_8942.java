// Stand-in for Minecraft's ErrorReporter (intermediary class_8942).
package net.minecraft;

import org.slf4j.Logger;

public interface class_8942 {
    class class_11340 implements class_8942 {
        private final Logger logger;

        public class_11340(Logger logger) {
            this.logger = logger;
        }
    }
}
