package lifecycle.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * An interface for a component that support saving its state and restoring later.
 *
 * This is a {@link LifecycleOwner} which provides
 * {@link SavedStateRegistry}.
 */
public interface SavedStateOwner extends LifecycleOwner {
    /**
     * Return {@link SavedStateRegistry} of the component.
     *
     */
    SavedStateRegistry getSavedStateRegistry();

    /**
     * Redeclared from LifecycleOwner without change, so one method satisfies both interfaces.
     */
    @Override
    Lifecycle getLifecycle();
}
