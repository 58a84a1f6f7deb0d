/*
 * Runs the game's Main for tests. Each run call feeds its lines to Main.handle in order and
 * returns what was printed to System.out meanwhile, and close closes Main. fresh deletes the
 * config folder before starting, while the constructor alone keeps settings saved by an earlier
 * Game.
 */
package own.worlddrag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

// the stand-in game as the start runs it, with what each line prints
public final class Game implements AutoCloseable {
    public final Main main;

    public Game(boolean vanillaServer) {
        main = new Main(vanillaServer);
    }

    public static Game fresh(boolean vanillaServer) {
        // Reverse order puts files before the folders that hold them; a path that cannot be
        // deleted stays, with no error.
        try (Stream<Path> files = Files.exists(Path.of("config")) ? Files.walk(Path.of("config")) : Stream.empty()) {
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Game(vanillaServer);
    }

    public static Game fresh() {
        return fresh(false);
    }

    public String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            for (String line : lines) main.handle(line);
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }

    @Override
    public void close() {
        main.close();
    }
}
