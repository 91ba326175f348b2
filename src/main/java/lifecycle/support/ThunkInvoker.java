/*
 * Wraps one stored argument and an integer kind, and on each invoke call dispatches to one of
 * twenty-three static helpers chosen by kind. The argument is passed to that helper cast to the
 * type it takes, except for kind 15, which passes it uncast. Both fields are final and set once in
 * the constructor, so an instance always calls the same helper. The kind must match the argument's
 * runtime type, or the cast throws ClassCastException when invoke runs rather than when the
 * instance is built.
 */
package lifecycle.support;

import android.app.Service;

import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.a0_2;
import androidx.navigation.compose.G_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.y_2;

import functions.Callback;

import java.util.ArrayList;

import kotlin.collections.H_2;
import kotlin.collections.s_2;
import kotlin.text.K_2;

import kotlinx.serialization.q_2;

import org.koin.android.scope.ServiceExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.scope.Scope;

public final class ThunkInvoker implements Callback {
   /**
    * Selects the branch in invoke: 0 through 21 each pick one helper, and any other value,
    * negative ones included, falls to the default branch.
    */
   public final int kind;

   /**
    * Passed to the chosen helper, and its runtime type must fit the cast for kind, such as a
    * double[] for kind 9. A null value passes every cast and reaches the helper as null.
    */
   public final Object argument;

   /**
    * Note the parameter order: argument first, then kind, the reverse of the field order.
    */
   public ThunkInvoker(Object arg, int _kind) {
         super();
         kind = _kind;
         argument = arg;
   }

   /**
    * Runs the helper for kind on every call and returns that helper's result unchanged. Nothing is
    * cached between calls.
    */
   @Override
   public final Object invoke() {
            Object result;
            // Example: new ThunkInvoker(new char[0], 10).invoke() takes case 10 and returns s_2.h
            // of that array, while kind 9 with the same char[] would throw at the double[] cast.
            switch(kind) {
                case 0:
                    result = SavedStateSupport.LifecycleOwnerAccess.forOwner((SavedStateOwner)argument);
                    break;
                case 1:
                    result = a0_2.a((ViewModelStoreOwner)argument);
                    break;
                case 2:
                    result = y_2.a((y_2)argument);
                    break;
                case 3:
                    result = G_2.D((State)argument);
                    break;
                case 4:
                    result = NavHostFragment.d((NavHostFragment)argument);
                    break;
                case 5:
                    result = androidx.navigation.internal.l_2.b((String)argument);
                    break;
                case 6:
                    result = com.google.accompanist.drawablepainter.b_2.a((com.google.accompanist.drawablepainter.b_2)argument);
                    break;
                case 7:
                    result = com.rennera.shopmore.adapter.BrivevexPackageAdapter.BrivevexPackageViewHolder.onCancelClick((com.rennera.shopmore.adapter.BrivevexPackageAdapter)argument);
                    break;
                case 8:
                    result = com.rennera.shopmore.view.all_package_view.brivevex.BrivevexFragment.refreshPackageList((com.rennera.shopmore.view.all_package_view.brivevex.BrivevexFragment)argument);
                    break;
                case 9:
                    result = s_2.e((double[])argument);
                    break;
                case 10:
                    result = s_2.h((char[])argument);
                    break;
                case 11:
                    result = s_2.b((float[])argument);
                    break;
                case 12:
                    result = s_2.g((boolean[])argument);
                    break;
                case 13:
                    result = s_2.d((Object[])argument);
                    break;
                case 14:
                    result = H_2.b((Iterable)argument);
                    break;
                case 15:
                    // The only branch without a cast, so the helper receives the argument as a
                    // plain Object of any type.
                    result = kotlin.sequences.s_2.a(argument);
                    break;
                case 16:
                    result = K_2.k((CharSequence)argument);
                    break;
                case 17:
                    result = kotlinx.serialization.e_2.a((kotlinx.serialization.e_2)argument);
                    break;
                case 18:
                    result = q_2.b((ArrayList)argument);
                    break;
                case 19:
                    result = kotlinx.serialization.descriptors.h_2.a((kotlinx.serialization.descriptors.h_2)argument);
                    break;
                case 20:
                    result = ViewModelLazyKt.b((Fragment)argument);
                    break;
                case 21:
                    result = Scope.a((Scope)argument);
                    break;
                // Catches every kind outside 0 to 21, so a kind such as 22 or -1 lands here and
                // needs the argument to be a Service.
                default:
                    result = ServiceExtKt.a((Service)argument);
            }

            return result;
   }
}
