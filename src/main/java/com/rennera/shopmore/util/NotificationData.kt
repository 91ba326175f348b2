/*
 * Holds a notification's title, link and whether it opens the store.
 */
package com.rennera.shopmore.util

data class NotificationData(
    val Title: String = "",
    val ToAppStore: Boolean = false,
    val Link: String = ""
)
