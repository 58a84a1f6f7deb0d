/*
 * Issues the mod's own worlddrag commands through Output. Cut and copy send the selection's block
 * area, and paste sends the selection's minimum position plus the rotation in degrees. It keeps a
 * quarter-turn rotation in the range 0 to 3 and two include flags. Its listeners report whether
 * the rotation or the block flag differs from the value recorded at their last clearChanged.
 */
package own.worlddrag.client.modes;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2874;
import net.minecraft.class_6880;

import own.worlddrag.ChangeListener;
import own.worlddrag.client.Output;
import own.worlddrag.selection.Selection;

@Environment(EnvType.CLIENT)
public class AllFeaturesMode implements InteractionMode {
    private boolean includeBlocks, includeEntities;

    @Override
    public void executeCut(Selection selection) {
        Output.executeCommand("worlddrag cut " + selection.blockAreaString());
    }

    @Override
    public void executeCopy(Selection selection) {
        Output.executeCommand("worlddrag copy " + selection.blockAreaString());
    }

    /**
     * Wrapping the command in execute in makes the cut run in the given dimension rather than the
     * player's current one. VanillaCompatibleMode uses this overload and the copy overload below
     * to replay a pending cut or copy.
     */
    public void executeCut(Selection selection, class_6880<class_2874> from) {
        Output.executeCommand(
                "execute in " + from.method_55840() + " run worlddrag cut " + selection.blockAreaString());
    }

    public void executeCopy(Selection selection, class_6880<class_2874> from) {
        Output.executeCommand(
                "execute in " + from.method_55840() + " run worlddrag copy " + selection.blockAreaString());
    }

    @Override
    public void executePaste(Selection selection) {
        // A rotation of 3 gives worlddrag paste followed by the position and 270.
        Output.executeCommand("worlddrag paste " + selection.minPosString() + " " + rotation * 90);
    }

    @Override
    public void include(boolean blocks, boolean entities) {
        includeBlocks = blocks;
        includeEntities = entities;
    }

    @Override
    public boolean doesIncludeBlocks() {
        return includeBlocks;
    }

    @Override
    public boolean doesIncludeEntities() {
        return includeEntities;
    }

    private int rotation = 0;//0 to 3

    @Override
    public void rotate(int clockWise) {
        // Masking with 3 keeps the result in 0 to 3 even for negative input: 0 plus -1 is -1, and
        // -1 & 3 is 3; 3 plus 2 is 5, and 5 & 3 is 1.
        rotation = (rotation + clockWise) & 3;
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    private final ChangeListener rotationListener = new ChangeListener() {
        int lastRotation = 0;

        @Override
        public boolean hasChanged() {
            return lastRotation != rotation;
        }

        @Override
        public void clearChanged() {
            lastRotation = rotation;
        }
    };
    private final ChangeListener includeBlocksListener = new ChangeListener() {
        // Starts false, so setting includeBlocks to true reports a change until clearChanged is
        // called.
        boolean last;

        @Override
        public boolean hasChanged() {
            return includeBlocks != last;
        }

        @Override
        public void clearChanged() {
            last = includeBlocks;
        }
    };

    @Override
    public ChangeListener getRotationListener() {
        return rotationListener;
    }

    @Override
    public ChangeListener getIncludeBlocksListener() {
        return includeBlocksListener;
    }

    @Override
    public void reset() {
        // Marks the reset rotation as already seen, so the listener reports no change. The include
        // flags are left as they are.
        rotation = 0;
        rotationListener.clearChanged();
    }
}
