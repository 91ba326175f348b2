/*
 * Binds a LineApiService and one String to one of three static requests: kind 0 uses
 * requestWithString, 1 fetchWithString and any other value queryWithString, each also given the
 * call's access token.
 */
package app.line.api;

import com.linecorp.linesdk.e_2;

import app.line.auth.AccessToken2;

public final class ThreeWayApiCall implements ApiCall {
	public final int kind;
	public final LineApiService client;
	public final String argument;

	public ThreeWayApiCall(LineApiService client, String argument, int kind) {
		this.kind = kind;
		this.client = client;
		this.argument = argument;
	}

	@Override
	public final e_2 call(AccessToken2 accessToken) {
		switch (this.kind) {
			case 0:
				return LineApiService.requestWithString(this.client, this.argument, accessToken);
			case 1:
				return LineApiService.fetchWithString(this.client, this.argument, accessToken);
			default:
				return LineApiService.queryWithString(this.client, this.argument, accessToken);
		}
	}
}
