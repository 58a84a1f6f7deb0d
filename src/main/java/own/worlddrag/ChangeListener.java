/*
 * Tracks a pending change flag, and cutChanged reads it and resets it in one step.
 */
package own.worlddrag;

public interface ChangeListener {
	boolean hasChanged();
	
	default boolean cutChanged() {
		boolean changed = hasChanged();
		clearChanged(); 
		return changed;
	}
	
	void clearChanged();
}
