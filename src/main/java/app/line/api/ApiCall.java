package app.line.api;

import com.linecorp.linesdk.e_2;

import app.line.auth.AccessToken2;

/**
 * One call per instance. The access token is supplied at call time rather than stored.
 */
public interface ApiCall {
    /**
     * Calls a LINE Platform API.
     *
     * @param accessToken Access token used for the call
     * @return Response of the API call.
     */
    e_2 call(AccessToken2 accessToken);
}
