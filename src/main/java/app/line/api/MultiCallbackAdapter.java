/*
 * Bundles one target and two argument objects so a single instance can act as any of several
 * callback interfaces; each method casts the stored fields to the types it needs and forwards them
 * with its own input to a static helper. Only apply, call and then read kind to pick a helper,
 * while completed, execute, onCancel and onSuccess ignore it. If the fields do not match the
 * method that is invoked, that method fails with ClassCastException.
 */
package app.line.api;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.facebook.internal.N_2;
import com.facebook.login.p_2;
import com.google.android.datatransport.runtime.scheduling.persistence.r_2;
import com.google.android.datatransport.runtime.scheduling.persistence.s_2;
import com.google.android.datatransport.runtime.t_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.linecorp.linesdk.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.line.auth.AccessToken2;

/**
 * Callback adapter whose behaviour is selected by {@code kind}.
 */
public final class MultiCallbackAdapter implements ApiCall, sync.CriticalSection, cancellation.OnCancelListener, N_2, r_2,
		Continuation, OnSuccessListener {
	/**
	 * Receiver handed to each forwarded helper; its required type depends on which method is
	 * invoked and, for apply, call and then, on kind.
	 */
	public final Object target;
	public final int kind;
	public final Object first;
	public final Object second;

	public MultiCallbackAdapter(Object target, int kind, Object value, Object value2) {
		this.kind = kind;
		this.target = target;
		this.first = value;
		this.second = value2;
	}

	/**
	 * Fixes kind 1, which call sends to its default branch; the token goes into second and the
	 * String into first, the order that branch reads them, so (service, token, "x") yields
	 * requestWithLineToken(service, token, "x", accessToken).
	 */
	public MultiCallbackAdapter(LineApiService client, com.linecorp.linesdk.b_2 lineAccessToken, String str) {
		this.kind = 1;
		this.target = client;
		this.second = lineAccessToken;
		this.first = str;
	}

	/**
	 * Fixes kind 4 for use as a completed callback, which passes first, target and second to p_2.c
	 * in that order, so str comes before the login client and str2 after it.
	 */
	public MultiCallbackAdapter(String str, com.facebook.login.m_2 loginClient, String str2) {
		this.kind = 4;
		this.target = loginClient;
		this.second = str2;
		this.first = str;
	}

	@Override
	public Object apply(Object input) {
		// Kinds 5 and 7 expect a SQLiteDatabase input and 6 a Cursor; any other kind falls to the
		// Cursor-and-Map branch, so the input type must agree with kind.
		switch (this.kind) {
			case 5:
				{
					SQLiteDatabase database = (SQLiteDatabase) input;
					return s_2.x((s_2) this.target, (HashMap) this.first, (metrics.ClientMetrics.Builder) this.second, database);
				}
			case 6:
				{
					Cursor cursor = (Cursor) input;
					return s_2.v((s_2) this.target, (ArrayList) this.first, (t_2) this.second, cursor);
				}
			case 7:
				{
					t_2 context = (t_2) this.second;
					SQLiteDatabase database = (SQLiteDatabase) input;
					return s_2.o((s_2) this.target, (com.google.android.datatransport.runtime.m_2) this.first, context, database);
				}
			default:
				{
					Cursor cursor = (Cursor) input;
					return s_2.l((s_2) this.target, (Map) this.first, (metrics.ClientMetrics.Builder) this.second, cursor);
				}
		}
	}

	@Override
	public e_2 call(AccessToken2 accessToken) {
		// Kind 0 reads first as the String and second as the List; any other kind, such as the 1
		// set by the token constructor, reads second as a b_2 and first as the String.
		switch (this.kind) {
			case 0:
				LineApiService client = (LineApiService) this.target;
				String str = (String) this.first;
				return LineApiService.requestWithList(client, str, (List) this.second, accessToken);
			default:
				return LineApiService.requestWithLineToken((LineApiService) this.target, (com.linecorp.linesdk.b_2) this.second, (String) this.first, accessToken);
		}
	}

	@Override
	public void completed(Bundle bundle) {
		p_2.c((String) this.first, (com.facebook.login.m_2) this.target, (String) this.second, bundle);
	}

	@Override
	public Object execute() {
		return scheduling.TransportWorker.executeSection((scheduling.TransportWorker) this.target, (t_2) this.first,
				(com.google.android.datatransport.runtime.m_2) this.second);
	}

	@Override
	public void onCancel() {
		Runnable action = (Runnable) this.second;
		androidx.transition.d_2.a((Runnable) this.target, (androidx.transition.Transition) this.first, action);
	}

	@Override
	public void onSuccess(Object result) {
		RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.target, (Task) this.first, (RolloutsStateSubscriber) this.second, (ConfigContainer) result);
	}

	@Override
	public Object then(Task task) {
		// Kind 9 forwards an AtomicBoolean and a b_2 with the target, 10 forwards two Tasks to
		// FirebaseRemoteConfig.i, and any other kind forwards two Tasks to
		// ConfigRealtimeHttpClient.b; in each branch the finished task goes last.
		switch (this.kind) {
			case 9:
				{
					AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
					com.google.android.gms.tasks.b_2 other = (com.google.android.gms.tasks.b_2) this.second;
					return CrashlyticsTasks.a((com.google.android.gms.tasks.m_2) this.target, atomicBoolean, other, task);
				}
			case 10:
				FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
				Task firstTask = (Task) this.first;
				Task secondTask = (Task) this.second;
				return FirebaseRemoteConfig.i(firebaseRemoteConfig, firstTask, secondTask, task);
			default:
				return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.target, (Task) this.first, (Task) this.second, task);
		}
	}
}
