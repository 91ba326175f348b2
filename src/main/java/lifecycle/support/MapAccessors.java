package lifecycle.support;

public abstract class MapAccessors {
   /**
    * Only forwards to SavedStateReaderKt and returns its Void result unchanged.
    */
   public static final Void keyOrValueNotFoundError(String original) {
            return androidx.savedstate.SavedStateReaderKt.keyOrValueNotFoundError(original);
   }

}
