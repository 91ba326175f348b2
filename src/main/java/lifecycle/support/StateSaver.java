package lifecycle.support;

import android.os.Bundle;

/**
 * An interface for a component that supports saving its state into a {@link Bundle}.
 */
public interface StateSaver {
    /**
     * Save the component state to a new bundle and return it.
     *
     * @return the state to be saved
     */
    Bundle saveState();
}
