package lifecycle.support;

public abstract class MapAccessors {
   /**
    * Only forwards to MapAccessorErrors and returns its Void result unchanged.
    */
   public static final Void keyOrValueNotFoundError(String original) {
            return MapAccessorErrors.keyOrValueNotFoundError(original);
   }

}
