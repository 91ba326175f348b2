/*
 * Wraps an l_2 client as an ApiCall whose kind picks the request: 0 calls getFriendshipStatus and
 * any other value calls getProfile, each with the caller's token.
 */
package app.line.api;

import app.line.auth.AccessToken2;

import com.linecorp.linesdk.e_2;
import com.linecorp.linesdk.internal.nwclient.l_2;

public final class FriendshipOrProfileCall implements ApiCall {
	public final int kind;
	public final l_2 client;

	public FriendshipOrProfileCall(l_2 client, int kind) {
		this.kind = kind;
		this.client = client;
	}

	@Override
	public final e_2 call(AccessToken2 accessToken) {
		switch (this.kind) {
			case 0:
				return this.client.getFriendshipStatus(accessToken);
			default:
				return this.client.getProfile(accessToken);
		}
	}
}
