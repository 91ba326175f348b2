/*
 * Routes invoke's three arguments to one of five static helpers chosen by the kind fixed at
 * construction. The captured receiver is passed as that helper's first argument, and each argument
 * is cast to the type its helper expects.
 */
package app.login.internal;

import androidx.navigation.f0_2;

import functions.TriFunction;
import functions.UnaryFunction;

import kotlin.M_2;

// Shared body for several three-argument callbacks, selected by kind.
public final class DispatchFunction3 implements TriFunction {
    public final int kind;
    public final Object receiver;

    public DispatchFunction3(Object receiver, int kind) {
        super();
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kind 0 goes to the route serializer helper. Any kind outside 0 to 3, negatives included,
        // falls into the default branch rather than being rejected. A receiver of the wrong type
        // fails with ClassCastException only when invoke runs.
        switch (this.kind) {
            case 0:
                return RouteSerializers.appendArgument((UriPatternBuilder) this.receiver, (Integer) p1, (String) p2, (f0_2) p3);
            case 1:
                return kotlinx.coroutines.q_2.a((UnaryFunction) this.receiver, (Throwable) p1, p2, (kotlin.coroutines.n) p3);
            case 2:
                return kotlinx.coroutines.channels.d_2.c((kotlinx.coroutines.channels.d_2) this.receiver, (kotlinx.coroutines.selects.m_2) p1, p2, p3);
            case 3:
                return kotlinx.coroutines.sync.c_2.c((kotlinx.coroutines.sync.c_2) this.receiver, (kotlinx.coroutines.selects.m_2) p1, p2, p3);
            default:
                return kotlinx.coroutines.sync.f_2.a((kotlinx.coroutines.sync.f_2) this.receiver, (Throwable) p1, (M_2) p2, (kotlin.coroutines.n) p3);
        }
    }
}
