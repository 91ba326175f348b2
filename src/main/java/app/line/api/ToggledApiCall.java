/*
 * Stores a target, a boolean and one value and forwards them in that order to whichever of its
 * three callbacks is invoked; there is no kind field, so only the casts in the invoked method
 * decide whether the stored types fit.
 */
package app.line.api;

import android.view.MenuItem;

import androidx.navigation.B_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.linecorp.linesdk.e_2;

import app.line.auth.AccessToken2;

public final class ToggledApiCall implements ApiCall, NavigationView.OnNavigationItemSelectedListener, SuccessContinuation {
	public final Object target;
	public final boolean enabled;
	public final Object value;

	/**
	 * Form meant for call, which passes str and toggled on to requestWithFlag along with the
	 * access token.
	 */
	public ToggledApiCall(LineApiService client, String str, boolean toggled) {
		this.target = client;
		this.value = str;
		this.enabled = toggled;
	}

	public ToggledApiCall(Object target, boolean toggled, Object obj) {
		this.target = target;
		this.enabled = toggled;
		this.value = obj;
	}

	@Override
	public final e_2 call(AccessToken2 accessToken) {
		return LineApiService.requestWithFlag((LineApiService) this.target, (String) this.value, this.enabled, accessToken);
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		return androidx.navigation.ui.h_2.c((B_2) this.target, this.enabled, (NavigationView) this.value, item);
	}

	/**
	 * Takes the previous step's result cast to Void and returns the Task that ConfigCacheClient.a
	 * builds from the stored flag and container.
	 */
	@Override
	public final Task then(Object it) {
		return ConfigCacheClient.a((ConfigCacheClient) this.target, this.enabled, (ConfigContainer) this.value, (Void) it);
	}
}
