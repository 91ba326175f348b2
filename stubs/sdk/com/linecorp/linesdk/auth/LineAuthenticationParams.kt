// Stand-in for the LINE SDK's LineAuthenticationParams (the SDK is not served here): what a login asks for.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>) {
    class Builder {
        private var scopes: List<Scope> = emptyList()

        fun scopes(scopes: List<Scope>): Builder = apply { this.scopes = scopes }

        fun build() = LineAuthenticationParams(scopes)
    }
}
