/*
 * Puts many two-argument static calls behind one TrackingStatusCallback type. Each instance stores
 * an opcode fixed at construction. On each call, invoke switches on that opcode, casts both
 * arguments to the types the chosen target takes, and returns that target's result unchanged.
 * Opcodes 0 to 13 reach AppModules factory methods taking a Koin Scope and ParametersHolder,
 * opcodes 15 to 18 reach adapter and login helpers, and the rest reach library routines.
 */
package app.res;

import brivevex.model.TrackPackage;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.a0_2;
import androidx.navigation.compose.u_2;

import com.rennera.shopmore.data.BrivevexTrackPackage;

import function.TrackingStatusCallback;

import kotlinx.coroutines.H_2;
import kotlinx.coroutines.c1_2;
import kotlinx.coroutines.channels.s_2;
import kotlinx.coroutines.flow.internal.w_2;
import kotlinx.coroutines.flow.t_2;
import kotlinx.coroutines.internal.O_2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BinaryDispatcher implements TrackingStatusCallback {
    /**
     * Final, so an instance sends every call to the same target for its whole life.
     */
    public final int opcode;

    public BinaryDispatcher(int opcode) {
        this.opcode = opcode;
    }

    // Routes a two-argument call to the body selected by opcode.
    @Override
    public final Object invoke(Object first, Object second) {
        // Example: new BinaryDispatcher(15).invoke(pkg, Boolean.TRUE) casts pkg to
        // BrivevexTrackPackage and returns TrackPackageAdapter.defaultCheckCallback(pkg, TRUE). An
        // argument of the wrong type fails with ClassCastException at the cast, before the target
        // runs; null passes any cast and reaches the target as null.
        switch (opcode) {
            case 0: return AppModules.provideRepositoryG((Scope) first, (ParametersHolder) second);
            case 1: return AppModules.provideRepositoryM((Scope) first, (ParametersHolder) second);
            case 2: return AppModules.provideRepositoryK((Scope) first, (ParametersHolder) second);
            case 3: return AppModules.provideRepositoryL((Scope) first, (ParametersHolder) second);
            case 4: return AppModules.provideRepositoryF((Scope) first, (ParametersHolder) second);
            case 5: return AppModules.provideRepositoryI((Scope) first, (ParametersHolder) second);
            case 6: return AppModules.provideRepositoryC((Scope) first, (ParametersHolder) second);
            case 7: return AppModules.provideRepositoryE((Scope) first, (ParametersHolder) second);
            case 8: return AppModules.provideRepositoryA((Scope) first, (ParametersHolder) second);
            case 9: return AppModules.provideRepositoryD((Scope) first, (ParametersHolder) second);
            case 10: return AppModules.provideRepositoryB((Scope) first, (ParametersHolder) second);
            // Opcodes 11 to 13 take the same Scope and ParametersHolder pair as opcodes 0 to 10.
            case 11: return AppModules.provideApiService((Scope) first, (ParametersHolder) second);
            case 12: return AppModules.provideDataStore((Scope) first, (ParametersHolder) second);
            case 13: return AppModules.provideUserDataManager((Scope) first, (ParametersHolder) second);
            case 14: return u_2.c((SaverScope) first, (a0_2) second);
            case 15: return com.rennera.shopmore.adapter.TrackPackageAdapter.defaultCheckCallback((BrivevexTrackPackage) first, (Boolean) second);
            case 16: return com.rennera.shopmore.adapter.TrackPackageAdapter.defaultStatusCallback((Integer) first, (BrivevexTrackPackage) second);
            case 17: return com.rennera.shopmore.adapter.TrackPackageListAdapter.ignoreTrackingStatusChange((Integer) first, (TrackPackage) second);
            case 18: return com.rennera.third_party_login.FacebookLoginHelper.ignoreUserInfo((String) first, (String) second);
            case 19: return kotlin.coroutines.d_2.a((String) first, (kotlin.coroutines.l_2) second);
            case 20: return kotlin.coroutines.j_2.a((kotlin.coroutines.n) first, (kotlin.coroutines.l_2) second);
            // Cases 21, 22, 25 and 26, and the first argument of case 28, pass values uncast, so
            // no type check happens here for them.
            case 21: return kotlin.sequences.u_2.n(first, second);
            case 22: return kotlin.sequences.u_2.j(first, second);
            case 23: return H_2.c((Boolean) first, (kotlin.coroutines.l_2) second);
            case 24: return H_2.b((kotlin.coroutines.n) first, (kotlin.coroutines.l_2) second);
            case 25: return s_2.c(first, second);
            case 26: return t_2.a(first, second);
            case 27: return w_2.c((Integer) first, (kotlin.coroutines.l_2) second);
            case 28: return O_2.b(first, (kotlin.coroutines.l_2) second);
            // Any opcode outside 0 to 28, negatives included, lands here, and the first argument
            // must then cast to c1_2.
            default: return O_2.a((c1_2) first, (kotlin.coroutines.l_2) second);
        }
    }

}
