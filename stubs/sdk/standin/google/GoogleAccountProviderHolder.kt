// Part of the stand-in for Google's account provider (see GoogleAccountCredentialProvider): androidx.credentials
// finds a provider through a service's manifest meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY", here
// naming GoogleAccountCredentialProvider. The service itself does nothing, like the holder of Play services'.
package standin.google

import android.app.Service
import android.content.Intent
import android.os.IBinder

class GoogleAccountProviderHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
