/*
 * Works with vanilla commands only. Cut and copy send no command; they remember the area, the
 * current dimension and whether to move, then ask the server through
 * CheckInstalledAndFieldsRequestPayload. Paste later issues one clone command from that remembered
 * area to the new position. Rotation and entity inclusion are not offered, so getRotation returns
 * 0, only blocks are reported as included, and both listeners never report a change.
 * upgradeToAllFeatures hands the stored state to an AllFeaturesMode.
 */
package own.worlddrag.client.modes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_6880;

import own.worlddrag.ChangeListener;
import own.worlddrag.VersionDependent;
import own.worlddrag.client.Output;
import own.worlddrag.payloads.CheckInstalledAndFieldsRequestPayload;
import own.worlddrag.selection.Selection;

/**
 * Uses vanilla commands which are available on the server already.
 * <br>This mode is limited, because it works without WorldDrag installed on the server.
 *
 * @see CheckInstalledAndFieldsRequestPayload
 * @see AllFeaturesMode
 */
@Environment(EnvType.CLIENT)
public class VanillaCompatibleMode implements InteractionMode {
    private final ChangeListener rotationListener = new ChangeListener() {
        @Override
        public boolean hasChanged() {
            return false;
        }

        @Override
        public void clearChanged() {
        }
    };
    private final ChangeListener includeBlocksListener = new ChangeListener() {
        @Override
        public boolean hasChanged() {
            return false;
        }

        @Override
        public void clearChanged() {
        }
    };
    /**
     * Stored only so upgradeToAllFeatures can pass them on; doesIncludeBlocks and
     * doesIncludeEntities return fixed values instead.
     */
    private boolean includeBlocks, includeEntities;
    /**
     * Adds up every rotate call without bound. AllFeaturesMode reduces the sum, so a rotation of 5
     * becomes 1 after the upgrade.
     */
    private int rotation = 0;
    private class_6880<class_2874> fromDimension;
    /**
     * The source area and dimension for paste. Both are null before the first cut or copy and
     * again after reset.
     */
    private Selection selection;
    private boolean move;

    @Override
    public void reset() {
        rotation = 0;
        fromDimension = null;
        // With selection cleared, a later upgrade replays no cut or copy. The move flag keeps its
        // value.
        selection = null;
        rotationListener.clearChanged();
    }

    @Override
    public void include(boolean blocks, boolean entities) {
        includeBlocks = blocks;
        includeEntities = entities;
    }

    @Override
    public boolean doesIncludeBlocks() {
        return true;
    }

    @Override
    public boolean doesIncludeEntities() {
        return false;
    }

    @Override
    public void executeCut(Selection to) {
        move = true;
        start(to);
    }

    @Override
    public void executeCopy(Selection to) {
        move = false;
        start(to);
    }

    private void start(Selection to) {
        selection = new Selection(to);
        var world = class_310.method_1551().field_1687;
        // The assert is checked only when assertions are enabled. Otherwise a null world throws
        // NullPointerException on the next line.
        assert world != null;
        fromDimension = world.method_40134();
        ClientPlayNetworking.send(CheckInstalledAndFieldsRequestPayload.STATIC);
    }

    @Override
    public void executePaste(Selection selection) {
        // The parameter is the paste target and this.selection is the remembered source, so a cut
        // or copy must come first. A cut ends the command with replace move, and a copy ends it
        // with replace force.
        Output.executeCommand(
                "clone from " + fromDimension.method_55840() + " " + this.selection.blockAreaString()
                        + " " + selection.minPosString() +
                        VersionDependent.CURRENT.getCloneCommandStrict() +
                        " replace " + (move ? "move" : "force"));
    }

    public boolean isMove() {
        return move;
    }

    @Override
    public void rotate(int clockWise) {
        rotation += clockWise;
        Output.chat("rotation is not available on the\nserver without  WorldDrag >=2.0  :(");
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public ChangeListener getRotationListener() {
        return rotationListener;
    }

    @Override
    public ChangeListener getIncludeBlocksListener() {
        return includeBlocksListener;
    }

    /**
     * Converts to an {@link AllFeaturesMode}, carrying over rotation, includes and a pending cut or copy.
     */
    public AllFeaturesMode upgradeToAllFeatures() {
        var allFeatures = new AllFeaturesMode();
        // rotate adds the stored rotation to the new mode's 0 and masks the result to the range 0
        // to 3.
        allFeatures.rotate(rotation);
        allFeatures.include(includeBlocks, includeEntities);
        // A pending cut or copy is sent again as a worlddrag command in the remembered dimension.
        if (selection != null) {
            if (move) {
                allFeatures.executeCut(selection, fromDimension);
            } else {
                allFeatures.executeCopy(selection, fromDimension);
            }
        }
        return allFeatures;
    }
}
