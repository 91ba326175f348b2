/*
 * Routes a finished Graph request's response to one of five static handlers. The type code fixed
 * at construction picks the handler, and the stored payload is cast to the type that handler
 * takes.
 */
package app.instrumentation;

import com.facebook.G_2;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import errors.ErrorReporter;

import java.util.ArrayList;

/**
 * Request completion callback; the int picks the handler and the type the payload is passed as.
 */
public final class CompletionCallback implements GraphRequest.Callback {
    public final int type_;
    public final Object payload_;

    public CompletionCallback(Object payload, int type) {
        this.type_ = type;
        this.payload_ = payload;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // Codes 0 to 3 each pick their own handler and every other code takes the default. A
        // payload of the wrong type throws ClassCastException only when the response arrives.
        switch (type_) {
            case 0: CouponUiState.onSendCompleted((InviteUiState) payload_, response); break;
            case 1: ErrorReporter.onReportsSent((ArrayList) payload_, response); break;
            case 2: com.facebook.g_2.b((com.facebook.g_2.d_2) payload_, response); break;
            case 3: GraphRequest.a((GraphRequest.Callback) payload_, response); break;
            default: GraphRequest.b_2.b((G_2) payload_, response); break;
        }
    }
}
