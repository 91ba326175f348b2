// Stand-in for the LINE SDK's LineApiError (the SDK is not served here): why a login did not succeed.
package com.linecorp.linesdk

import java.io.Serializable

data class LineApiError(val message: String?) : Serializable {
    companion object {
        @JvmField
        val DEFAULT = LineApiError(null)
    }
}
