package brivevex.model

import com.google.gson.annotations.SerializedName

/**
 * The third-party account kinds; the type code is what goes over the wire.
 */
enum class CommunityAccountType(val type: Int) {
    @SerializedName("0")
    Undefined(0),

    @SerializedName("1")
    Google(1),

    @SerializedName("2")
    Facebook(2),

    @SerializedName("3")
    Line(3),

    @SerializedName("4")
    Apple(4),

    @SerializedName("5")
    OpenPoint(5)
}
