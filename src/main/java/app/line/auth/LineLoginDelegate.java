/*
 * Forwards activity results to a LoginHandler supplied through setLoginHandler; until one is set,
 * results are reported as unhandled by returning false.
 */
package app.line.auth;

import android.content.Intent;

import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.internal.LoginHandler;

public class LineLoginDelegate implements LoginDelegate {

    private LoginHandler loginHandler;

    @Override
    public boolean onActivityResult(int requestCode, int responseCode, Intent data) {
        // Short-circuiting skips the call entirely when no handler has been set.
        return loginHandler != null && loginHandler.onActivityResult(requestCode, responseCode, data);
    }

    public void setLoginHandler(LoginHandler loginHandler) {
        this.loginHandler = loginHandler;
    }
}
