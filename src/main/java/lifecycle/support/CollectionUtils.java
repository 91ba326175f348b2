package lifecycle.support;

import java.util.ArrayList;
import java.util.Collection;

public abstract class CollectionUtils {
   /**
    * Only forwards to SavedStateWriterKt. Nothing here checks that the elements are of type T.
    */
   public static final <T> ArrayList<T> toArrayListUnsafe(Collection<?> $this$toArrayListUnsafe) {
            return androidx.savedstate.SavedStateWriterKt.toArrayListUnsafe($this$toArrayListUnsafe);
   }
}
