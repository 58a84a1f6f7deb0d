/*
 * Typed view over the per-player key/value store in PlayerProperties: each getter casts whatever
 * is stored under a fixed key, and each setter stores under that same key. The no-argument
 * constructor uses the id "local", the other uses the player's UUID string.
 */
package own.worlddrag;

import java.util.UUID;

public class ServerPlayerProperties extends PlayerProperties {
    public ServerPlayerProperties() {
        super("local");
    }

    public ServerPlayerProperties(UUID playerUUID) {
        super(playerUUID.toString());
    }

    /**
     * Defaults: no command feedback, entities and blocks both included, and a history limit of 4.
     * They go through the setters, so the keys match the ones the getters read.
     */
    @Override
    protected void createExpectedFields() {
        setCommandFeedback(false);
        setIncludeEntities(true);
        setIncludeBlocks(true);
        setHistoryLimit(4);
    }

    //region Getters & Setters
    public boolean getCommandFeedback() {
        // The cast unboxes the stored object, so a null or non-Boolean value under this key throws
        // here instead of returning a default.
        return (boolean) get("command_feedback");
    }

    public void setCommandFeedback(boolean commandFeedback) {
        put("command_feedback",commandFeedback);
    }

    public boolean getIncludeEntities() {
        return (boolean) get("include_entities");
    }

    public void setIncludeEntities(boolean includeEntities) {
        put("include_entities",includeEntities);
    }

    public boolean getIncludeBlocks() {
        return (boolean) get("include_blocks");
    }

    public void setIncludeBlocks(boolean includeBlocks) {
        put("include_blocks", includeBlocks);
    }

    public int getHistoryLimit() {
        return (int) get("history_limit");
    }

    public void setHistoryLimit(int limit) {
        put("history_limit",limit);
    }
    //endregion
}
