/*
 * Pairs a target with one value so one instance can act as any of its many callback interfaces;
 * each method casts both fields to the types it needs and hands them, plus its own argument, to a
 * static helper. Only execute and then look at kind to choose a helper, so for every other method
 * the kind passed in has no effect. The method the instance is registered for decides which field
 * types are required, and a mismatch fails with ClassCastException when that method runs.
 */
package app.line.api;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.B_2;

import com.facebook.internal.N_2;
import com.facebook.internal.w_2;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.p_2;
import com.facebook.login.p_2$b_2$1b_;
import com.google.android.datatransport.runtime.scheduling.persistence.r_2;
import com.google.android.datatransport.runtime.scheduling.persistence.s_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.linecorp.linesdk.e_2;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import kotlinx.coroutines.W_2;

import app.line.auth.AccessToken2;

/**
 * Callback adapter whose behaviour is selected by {@code kind}.
 */
public final class MultiTaskCallbackAdapter implements ApiCall, TextRangeScopeMeasurePolicy, NavigationView.OnNavigationItemSelectedListener,
		androidx.concurrent.futures.d_2, com.facebook.appevents.codeless.h_2, N_2, ActivityResultCallback, sync.CriticalSection,
		r_2, Continuation, listeners.FileCompletionListener {
	/**
	 * Passed as the first helper argument in every method; its required type is set by the method
	 * the instance serves.
	 */
	public final Object target;
	public final int kind;
	/**
	 * Passed as the second helper argument in every method; depending on use it must be a String,
	 * Iterable, HashMap, Date, Task, Range or SDK object.
	 */
	public final Object value;

	public MultiTaskCallbackAdapter(Object target, Object value, int kind) {
		this.kind = kind;
		this.target = target;
		this.value = value;
	}

	@Override
	public Object apply(Object input) {
		SQLiteDatabase database = (SQLiteDatabase) input;
		return s_2.g((s_2) this.target, (String) this.value, database);
	}

	@Override
	public final Object attachCompleter(androidx.concurrent.futures.c_2.a_2 completer) {
		return androidx.privacysandbox.ads.adservices.java.internal.a_2.a((W_2) this.target, this.value, completer);
	}

	@Override
	public e_2 call(AccessToken2 accessToken) {
		return LineApiService.requestOpenChat((LineApiService) this.target, (com.linecorp.linesdk.openchat.d_2) this.value, accessToken);
	}

	@Override
	public void completed(Bundle bundle) {
		GetTokenLoginMethodHandler.b((GetTokenLoginMethodHandler) this.target, (LoginClient.Request) this.value, bundle);
	}

	@Override
	public Object execute() {
		// Kind 7 treats value as an Iterable for k_2.e; any other kind treats it as a HashMap for
		// k_2.h.
		switch (this.kind) {
			case 7:
				com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2 owner = (com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2) this.target;
				Iterable  items  = (Iterable) this.value;
				return com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2.e(owner, items);
			default:
				com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2 owner2 = (com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2) this.target;
				HashMap  hashMap  = (HashMap) this.value;
				return com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2.h(owner2, hashMap);
		}
	}

	@Override
	public final TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope scope) {
		return TextLinkScope.a((TextLinkScope) this.target, (AnnotatedString.Range) this.value, scope);
	}

	/**
	 * The result arrives untyped and is cast to Pair here, so anything else delivered fails with
	 * ClassCastException.
	 */
	@Override
	public void onActivityResult(Object result) {
		p_2.b_2.a((p_2.b_2) this.target, (p_2$b_2$1b_) this.value, (Pair) result);
	}

	/**
	 * Hands the loaded file to the job's completion together with the request stored in value.
	 */
	@Override
	public void onComplete(File file) {
		files.FileLoader.Job.Completion.onFileLoaded((files.FileLoader.Job) this.target, (files.FileRequest) this.value, file);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		return androidx.navigation.ui.h_2.a((B_2) this.target, (NavigationView) this.value, item);
	}

	@Override
	public void onShake() {
		com.facebook.appevents.codeless.c_2.b((w_2) this.target, (String) this.value);
	}

	@Override
	public Object then(Task task) {
		// Kind 10 expects a Date and 11 a HashMap with a ConfigFetchHandler target, while any
		// other kind expects a Task and a ConfigRealtimeHttpClient target; the completed task is
		// always appended last.
		switch (this.kind) {
			case 10:
				return ConfigFetchHandler.c((ConfigFetchHandler) this.target, (Date) this.value, task);
			case 11:
				return ConfigFetchHandler.d((ConfigFetchHandler) this.target, (HashMap) this.value, task);
			default:
				return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.target, (Task) this.value, task);
		}
	}
}
