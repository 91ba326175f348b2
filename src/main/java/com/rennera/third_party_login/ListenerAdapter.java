/*
 * Bundles several callback types into one object that forwards each call, with the captured
 * object, to a static helper. The constructor stores the captured object and a kind code. Each
 * callback casts captured to the type its helper needs, so pairing it with the wrong object fails
 * with ClassCastException only when that callback fires. Only the filter test reads kind.
 */
package com.rennera.third_party_login;

import callbacks.FileCompletionListener;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import filters.ObjectFilter;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.y_2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONObject;

import storage.files.listing.FileCollector;

public final class ListenerAdapter implements GraphRequest.GraphJSONObjectCallback, OnCompleteListener, EventListener.Factory, FileCompletionListener, ObjectFilter {
    public final int kind;
    public final Object captured;

    @Override
    public final void onComplete(Task task) {
        kotlinx.coroutines.tasks.b_2.b((y_2) this.captured, task);
    }

    @Override
    public final void onComplete(File file) {
        FileCollector.collect((List) this.captured, file);
    }

    public ListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }


    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.captured, call);
    }

    @Override
    public final void onCompleted(JSONObject jSONObject, GraphResponse response) {
        FacebookLoginHelper.onUserInfoResult((FacebookLoginHelper) this.captured, jSONObject, response);
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 4 checks the argument against captured as a target; any other kind treats captured
        // as another filter and delegates to it.
        switch (this.kind) {
            case 4:
                return ObjectFilter.testTarget(this.captured, obj);
            default:
                return ObjectFilter.testDelegate((ObjectFilter) this.captured, obj);
        }
    }
}
