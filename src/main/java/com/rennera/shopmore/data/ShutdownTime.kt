/*
 * Start and end text of a shutdown window, both empty by default.
 */
package com.rennera.shopmore.data

data class ShutdownTime(
    val datetimeStart: String = "",
    val datetimeEnd: String = ""
)
