// Stand-in for the LINE SDK's Scope (the SDK is not served here): a permission a login asks for.
package com.linecorp.linesdk

import java.io.Serializable

class Scope private constructor(val code: String) : Serializable {
    override fun equals(other: Any?) = other is Scope && other.code == code

    override fun hashCode() = code.hashCode()

    override fun toString() = code

    companion object {
        @JvmField
        val PROFILE = Scope("profile")
    }
}
