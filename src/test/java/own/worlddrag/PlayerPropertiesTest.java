/*
 * Writes a player's properties file with malformed, invalid and unknown lines, loads it through
 * ServerPlayerProperties, and checks what is kept and what is written back.
 */
package own.worlddrag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class PlayerPropertiesTest {
    @Test
    void badLinesAreDroppedAndTheRestIsRead() throws IOException {
        UUID id = UUID.randomUUID();
        Path file = Path.of("config", "worlddrag", id + ".properties");
        Files.createDirectories(file.getParent());
        // The line without '=', the value maybe and the unknown key are dropped; spaces around '='
        // in command_feedback are accepted.
        Files.write(file, List.of("no equals sign", "include_blocks=maybe", "unknown_field=true", "command_feedback = true", "history_limit=7"));

        ServerPlayerProperties properties = new ServerPlayerProperties(id);

        assertTrue(properties.getCommandFeedback());
        assertTrue(properties.getIncludeBlocks());
        assertEquals(7, properties.getHistoryLimit());
        List<String> saved = Files.readAllLines(file);
        assertEquals(4, saved.size(), saved.toString());
        // The file is rewritten with exactly the four known keys, the absent include_entities
        // filled in as true.
        assertTrue(saved.containsAll(List.of("include_blocks=true", "command_feedback=true", "history_limit=7", "include_entities=true")), saved.toString());
    }
}
