// Stand-in for the LINE SDK's LineAccessToken (the SDK is not served here): the token a login returns.
package com.linecorp.linesdk

import java.io.Serializable

data class LineAccessToken(
    val tokenString: String,
    val expiresInMillis: Long,
    val issuedClientTimeMillis: Long,
) : Serializable
