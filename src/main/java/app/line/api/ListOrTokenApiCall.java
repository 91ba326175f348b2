/*
 * Holds a LineApiService, two untyped arguments and a flag, and forwards them with the token on
 * call: kind 0 treats both arguments as Lists for requestWithLists, any other kind as a b_2 and a
 * String for requestWithLineTokenAndFlag.
 */
package app.line.api;

import com.linecorp.linesdk.e_2;

import java.util.List;

import app.line.auth.AccessToken2;

public final class ListOrTokenApiCall implements ApiCall {
	public final int kind;
	public final LineApiService client;
	/**
	 * Typed only as Object, so an argument pair that does not match kind fails with
	 * ClassCastException when call runs, not at construction.
	 */
	public final Object first;
	public final Object second;
	public final boolean flag;

	public ListOrTokenApiCall(LineApiService client, Object obj, Object obj2, boolean flag, int kind) {
		this.kind = kind;
		this.client = client;
		this.first = obj;
		this.second = obj2;
		this.flag = flag;
	}

	@Override
	public final e_2 call(AccessToken2 accessToken) {
		switch (this.kind) {
			case 0:
				return LineApiService.requestWithLists(this.client, (List) this.first, (List) this.second, this.flag, accessToken);
			default:
				return LineApiService.requestWithLineTokenAndFlag(this.client, (com.linecorp.linesdk.b_2) this.first, (String) this.second, this.flag, accessToken);
		}
	}
}
