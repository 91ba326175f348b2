package lifecycle.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * An interface for a component that support saving its state and restoring later.
 *
 * This is a {@link LifecycleOwner} which provides
 * {@link StateRegistry}.
 */
public interface SavedStateOwner extends LifecycleOwner {
    /**
     * Return {@link StateRegistry} of the component.
     *
     */
    StateRegistry getSavedStateRegistry();

    /**
     * Redeclared from LifecycleOwner without change, so one method satisfies both interfaces.
     */
    @Override
    Lifecycle getLifecycle();
}
