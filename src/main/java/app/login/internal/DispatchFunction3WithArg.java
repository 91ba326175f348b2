/*
 * Captures a receiver and an extra argument and passes both, ahead of invoke's three arguments, to
 * one of four static helpers chosen by kind.
 */
package app.login.internal;

import androidx.navigation.f0_2;

import java.util.Map;

import functions.TriFunction;
import functions.UnaryFunction;

import kotlin.M_2;

// Shared body for several three-argument callbacks with one extra captured value, selected by kind.
public final class DispatchFunction3WithArg implements TriFunction {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchFunction3WithArg(Object receiver, Object argument, int kind) {
        super();
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Casts happen only inside the chosen branch, so a mismatched receiver or argument
        // surfaces as ClassCastException at invoke, not at construction. Every kind other than 0,
        // 1 and 2 takes the default branch.
        Object result = switch (this.kind) {
            // Kind 0 hands the captured map and URI pattern builder to the route serializer helper
            // along with the integer, string and third invoke argument.
            case 0 -> RouteSerializers.appendArgumentWithMap((Map) this.receiver,
                    (UriPatternBuilder) this.argument, (Integer) p1, (String) p2, (f0_2) p3);
            case 1 -> kotlinx.coroutines.channels.d_2.d((UnaryFunction) this.receiver, this.argument, (Throwable) p1,
                    p2, (kotlin.coroutines.n) p3);
            case 2 -> kotlinx.coroutines.sync.c_2.b((kotlinx.coroutines.sync.c_2) this.receiver, this.argument, (Throwable) p1, p2, (kotlin.coroutines.n) p3);
            default -> kotlinx.coroutines.sync.c_2.a_2.a((kotlinx.coroutines.sync.c_2) this.receiver,
                    (kotlinx.coroutines.sync.c_2.a_2) this.argument, (Throwable) p1, (M_2) p2, (kotlin.coroutines.n) p3);
        };

        return result;
    }
}
