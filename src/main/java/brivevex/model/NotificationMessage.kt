/*
 * Notification record whose private fields are mapped by Gson through their SerializedName keys
 * and exposed by read-only getters of the same names. The getters for title, message and link turn
 * a null backing field into an empty string.
 */
package brivevex.model

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin with arguments omitted, type falls back to ACTIVITY and both flags to
 * false.
 */
data class NotificationMessage(
    @SerializedName("id")
    private val _id: String = "",
    @SerializedName("type")
    private val _type: NotificationType = NotificationType.ACTIVITY,
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("message")
    private val _message: String?,
    @SerializedName("link")
    private val _link: String?,
    @SerializedName("toAppStore")
    private val _toAppStore: Boolean = false,
    @SerializedName("isRead")
    private val _isRead: Boolean = false,
    @SerializedName("createDT")
    private val _createDT: String = ""
) {

    val id: String
        get() = _id

    val type: NotificationType
        get() = _type

    /**
     * Callers always get a non-null string here; for example, a null _title yields "".
     */
    val title: String
        get() = _title ?: ""

    val message: String
        get() = _message ?: ""

    val link: String
        get() = _link ?: ""

    val toAppStore: Boolean
        get() = _toAppStore

    val isRead: Boolean
        get() = _isRead

    val createDT: String
        get() = _createDT

}
