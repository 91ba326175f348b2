/*
 * Holds the outcome of issuing an access token: the token, its granted scopes and an optional ID
 * token. equals and hashCode compare all three fields, and toString passes the access token
 * through LogRedactor.hideIfNotDebug before printing it.
 */
package app.line.auth;

import app.line.util.LogRedactor;

import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.Scope;

import java.util.Collections;
import java.util.List;

public class IssueAccessTokenResult {

    private final AccessToken2 accessToken;

    private final List<Scope> scopes;

    private final LineIdToken idToken;

    public IssueAccessTokenResult(
        AccessToken2 accessToken,
        List<Scope> scopes,
        LineIdToken idToken
    ) {
        this.accessToken = accessToken;
        // A read-only view over the caller's list, not a copy, so getScopes callers cannot change
        // it, but later changes to the original list still show through.
        this.scopes = Collections.unmodifiableList(scopes);
        this.idToken = idToken;
    }

    public AccessToken2 getAccessToken() {
        return accessToken;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    /**
     * Returns the ID token, or {@code null} if there is none.
     */
    public LineIdToken getIdToken() {
        return idToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IssueAccessTokenResult that = (IssueAccessTokenResult) o;
        // The access token is dereferenced without a null check, so equality expects it to be
        // non-null.
        if (!accessToken.equals(that.accessToken)) {
            return false;
        }
        if (!scopes.equals(that.scopes)) {
            return false;
        }
        // Two null ID tokens count as equal; null against non-null does not.
        return idToken != null ? idToken.equals(that.idToken) : that.idToken == null;
    }

    @Override
    public int hashCode() {
        int result = accessToken.hashCode();
        result = 31 * result + scopes.hashCode();
        result = 31 * result + (idToken != null ? idToken.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IssueAccessTokenResult{" +
                "accessToken=" + LogRedactor.hideIfNotDebug(accessToken) +
                ", scopes=" + scopes +
                ", idToken=" + idToken +
                '}';
    }
}
