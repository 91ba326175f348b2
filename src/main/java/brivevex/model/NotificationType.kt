package brivevex.model

import com.google.gson.annotations.SerializedName

/**
 * The push notification kinds; the type code is what goes over the wire.
 */
enum class NotificationType(val type: Int) {
    @SerializedName("1")
    COMMON(1),

    @SerializedName("2")
    OFFICIAL(2),

    @SerializedName("3")
    SHIP_STATUS(3),

    @SerializedName("4")
    ACTIVITY(4)
}
