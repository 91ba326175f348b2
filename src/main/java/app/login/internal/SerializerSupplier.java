/*
 * Lazily supplies a value from the captured serializer: kind 0 asks the route serializers for the
 * primary result, and every other kind gets the fallback result.
 */
package app.login.internal;

import functions.Callback;

import kotlinx.serialization.b_2;

public final class SerializerSupplier implements Callback {
    public final int kind;
    public final b_2 serializer;

    public SerializerSupplier(b_2 serializer, int kind) {
        super();
        this.kind = kind;
        this.serializer = serializer;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return RouteSerializers.primaryFromSerializer(this.serializer);
        }

        return RouteSerializers.fallbackFromSerializer(this.serializer);
    }
}
