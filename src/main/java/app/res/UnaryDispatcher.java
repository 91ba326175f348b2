/*
 * Puts many one-argument static calls behind one DetailCallback type. The opcode given to the
 * constructor picks, on every invoke, which target receives the argument after a cast to its
 * parameter type, and the target's result is returned as is. Opcodes 0 and 1 pass a Koin Module to
 * AppModules definition methods; the others reach navigation and animation routines.
 */
package app.res;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.B_2;
import androidx.navigation.I_2;
import androidx.navigation.M_2;
import androidx.navigation.S_2;
import androidx.navigation.V_2;
import androidx.navigation.W_2;
import androidx.navigation.compose.G_2;
import androidx.navigation.d0_2;
import androidx.navigation.m0_2;
import androidx.navigation.p0_2;
import androidx.navigation.s0_2;
import androidx.navigation.y_2;

import function.DetailCallback;

public final class UnaryDispatcher implements DetailCallback {
    /**
     * Final, so the route chosen at construction never changes.
     */
    public final int opcode;

    public UnaryDispatcher(int opcode) {
        this.opcode = opcode;
    }

    // Routes a one-argument call to the body selected by opcode.
    @Override
    public final Object invoke(Object value) {
        // Example: new UnaryDispatcher(15).invoke(view) casts the argument to View and returns
        // m0_2.a(view). A wrong argument type throws ClassCastException before the target is
        // called; null passes through the cast.
        switch (opcode) {
            case 0: return AppModules.defineViewModelModule((org.koin.core.module.Module) value);
            case 1: return AppModules.defineModelModule((org.koin.core.module.Module) value);
            // Cases 2, 5, 7 and 8 all take a Context.
            case 2: return androidx.navigation.a_2.c((Context) value);
            case 3: return B_2.f((androidx.navigation.b_2) value);
            case 4: return B_2.d((s0_2) value);
            case 5: return B_2.a((Context) value);
            case 6: return I_2.a((CreationExtras) value);
            case 7: return M_2.b((Context) value);
            case 8: return M_2.a((Context) value);
            case 9: return S_2.a_2.a((S_2) value);
            case 10: return V_2.a_2.a((S_2) value);
            case 11: return W_2.a((S_2) value);
            case 12: return d0_2.c((s0_2) value);
            case 13: return d0_2.b((s0_2) value);
            case 14: return d0_2.a((s0_2) value);
            case 15: return m0_2.a((View) value);
            case 16: return m0_2.b((View) value);
            case 17: return p0_2.a((d0_2) value);
            case 18: return androidx.navigation.compose.o.a((CreationExtras) value);
            case 19: return G_2.t((AnimatedContentTransitionScope) value);
            case 20: return G_2.s((AnimatedContentTransitionScope) value);
            case 21: return G_2.q((AnimatedContentTransitionScope) value);
            case 22: return G_2.j((AnimatedContentTransitionScope) value);
            case 23: return G_2.y((AnimatedContentTransitionScope) value);
            case 24: return G_2.A((AnimatedContentTransitionScope) value);
            // Unlike its neighbours, case 25 takes a y_2 rather than an
            // AnimatedContentTransitionScope.
            case 25: return G_2.c((y_2) value);
            case 26: return G_2.w((AnimatedContentTransitionScope) value);
            case 27: return G_2.k((AnimatedContentTransitionScope) value);
            case 28: return G_2.p((AnimatedContentTransitionScope) value);
            // Opcodes outside 0 to 28, including negatives, fall to this default.
            default: return G_2.a((AnimatedContentTransitionScope) value);
        }
    }

}
