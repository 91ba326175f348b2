package lifecycle.support;

/**
 * An interface for receiving a callback when the implementing component is recreated.
 */
public interface RecreateListener {
    /**
     * Restore the component to the saved state.
     *
     * @param owner {@link SavedStateOwner} which called the method
     */
    void onRecreated(SavedStateOwner owner);
}
