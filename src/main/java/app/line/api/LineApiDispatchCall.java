/*
 * Binds a LineApiService to one of three static requests, picked by kind when call runs: 0 goes to
 * request, 1 to fetch and any other value to query, each given the call's access token.
 */
package app.line.api;

import com.linecorp.linesdk.e_2;

import app.line.auth.AccessToken2;

public final class LineApiDispatchCall implements ApiCall {
	public final int kind;
	public final LineApiService client;

	public LineApiDispatchCall(LineApiService client, int kind) {
		this.kind = kind;
		this.client = client;
	}

	@Override
	public final e_2 call(AccessToken2 accessToken) {
		switch (this.kind) {
			case 0:
				return LineApiService.request(this.client, accessToken);
			case 1:
				return LineApiService.fetch(this.client, accessToken);
			default:
				return LineApiService.query(this.client, accessToken);
		}
	}
}
