// Stand-in for the LINE SDK's LineCredential (the SDK is not served here): the access token and the scopes
// it was granted.
package com.linecorp.linesdk

import java.io.Serializable

data class LineCredential(val accessToken: LineAccessToken, val scopes: List<Scope>) : Serializable
