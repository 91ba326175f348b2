/*
 * Binds a LineApiService and two Strings to a request made when call runs: kind 0 uses
 * requestWithStrings and any other value fetchWithStrings, both receiving the strings in stored
 * order followed by the access token.
 */
package app.line.api;

import com.linecorp.linesdk.e_2;

import app.line.auth.AccessToken2;

public final class TwoArgApiCall implements ApiCall {
	public final int kind;
	public final LineApiService client;
	public final String first;
	public final String second;

	public TwoArgApiCall(LineApiService client, String first, String second, int kind) {
		this.kind = kind;
		this.client = client;
		this.first = first;
		this.second = second;
	}

	@Override
	public final e_2 call(AccessToken2 accessToken) {
		switch (this.kind) {
			case 0:
				return LineApiService.requestWithStrings(this.client, this.first, this.second, accessToken);
			default:
				return LineApiService.fetchWithStrings(this.client, this.first, this.second, accessToken);
		}
	}
}
