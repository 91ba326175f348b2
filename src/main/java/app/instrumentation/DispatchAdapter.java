/*
 * Bundles implementations of several unrelated single-method interfaces, so one instance tagged
 * with an integer code can be passed wherever any of them is needed. Methods with one target
 * ignore the code. Methods with several targets switch on it and send any code they do not list to
 * their default branch. The code is final, so an instance always forwards the same way.
 */
package app.instrumentation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.view.j_2;
import androidx.core.view.k_2;
import androidx.transition.Transition;
import androidx.transition.n;

import com.facebook.A_2;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;

import org.json.JSONObject;

/**
 * Shared implementation of several single-method interfaces.
 * The int selects which target a call is forwarded to where one interface has several.
 */
public final class DispatchAdapter implements FeatureManager.Callback, DoubleFunction, TextInclusionStrategy, VisualTransformation,
        androidx.constraintlayout.core.state.a_2, j_2, androidx.core.view.i_2, n, coil.EventListener.Factory, FacebookSdk.GraphRequestCreator {
    /**
     * Each method reads the code on its own, so codes overlap. Code 0, for example, means crash
     * reporting in onCompleted but takes the default branch in getInterpolation.
     */
    public final int type_;

    public DispatchAdapter(int type) {
        this.type_ = type;
    }

    /**
     * Ignores type_, as do create, createPostRequest, filter and getCurrentVelocity. Every
     * instance forwards to the same static helper.
     */
    @Override
    public void calculateFlingVelocityThresholds(Context context, int[] buffer, MotionEvent event, int axis) {
        k_2.a(context, buffer, event, axis);
    }

    @Override
    public coil.EventListener create(coil.request.ImageRequest request) {
        return coil.EventListener.Factory.b(request);
    }

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback) {
        return A_2.b(accessToken, graphPath, graphObject, callback);
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }

    @Override
    public float getCurrentVelocity(VelocityTracker tracker, MotionEvent event, int axis) {
        return k_2.b(tracker, event, axis);
    }

    /**
     * Codes 14 to 19 each pick their own c_2 helper. Any other code, such as 0 or 20, uses c_2.b.
     */
    @Override
    public float getInterpolation(float input) {
        switch (type_) {
            case 14: return androidx.constraintlayout.core.state.c_2.a(input);
            case 15: return androidx.constraintlayout.core.state.c_2.h(input);
            case 16: return androidx.constraintlayout.core.state.c_2.f(input);
            case 17: return androidx.constraintlayout.core.state.c_2.e(input);
            case 18: return androidx.constraintlayout.core.state.c_2.c(input);
            case 19: return androidx.constraintlayout.core.state.c_2.g(input);
            default: return androidx.constraintlayout.core.state.c_2.b(input);
        }
    }

    /**
     * Codes 3 to 8 each map to a distinct ColorSpaces function. Every other code, for example 9,
     * falls back to Rgb.e.
     */
    @Override
    public double invoke(double value) {
        switch (type_) {
            case 3: return ColorSpaces.b(value);
            case 4: return ColorSpaces.e(value);
            case 5: return ColorSpaces.c(value);
            case 6: return ColorSpaces.f(value);
            case 7: return ColorSpaces.d(value);
            case 8: return ColorSpaces.a(value);
            default: return Rgb.e(value);
        }
    }

    /**
     * Code 10 uses Companion.c and code 11 uses Companion.a. Any other code, for example 12, uses
     * Companion.b.
     */
    @Override
    public boolean isIncluded(Rect callbackRect, Rect textBoundsInRoot) {
        switch (type_) {
            case 10: return TextInclusionStrategy.Companion.c(callbackRect, textBoundsInRoot);
            case 11: return TextInclusionStrategy.Companion.a(callbackRect, textBoundsInRoot);
            default: return TextInclusionStrategy.Companion.b(callbackRect, textBoundsInRoot);
        }
    }

    /**
     * Java matches cases by value, not by position, so the default listed first runs only for
     * codes other than 23 to 26. Codes 23 and 24 call the listener directly instead of going
     * through n.
     */
    @Override
    public void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        switch (type_) {
            default: n.c(listener, transition, isReverse); break;
            case 23: listener.onTransitionStart(transition, isReverse); break;
            case 24: listener.onTransitionEnd(transition, isReverse); break;
            case 26: n.d(listener, transition, isReverse); break;
            case 25: n.a(listener, transition, isReverse); break;
        }
    }

    /**
     * start builds instances with codes 0, 1 and 2, so code 2 and any unlisted code reach ANR
     * reporting. The success flag is passed on, so false enables nothing.
     */
    @Override
    public void onCompleted(boolean success) {
        switch (type_) {
            case 1: CrashFeatureStarter.enableEventLogging(success); break;
            case 0: CrashFeatureStarter.enableCrashReporting(success); break;
            default: CrashFeatureStarter.enableAnrReporting(success); break;
        }
    }
}
