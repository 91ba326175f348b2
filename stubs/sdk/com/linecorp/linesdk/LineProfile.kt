// Stand-in for the LINE SDK's LineProfile (the SDK is not served here): the profile a login returns.
package com.linecorp.linesdk

import java.io.Serializable

data class LineProfile(val userId: String, val displayName: String) : Serializable
