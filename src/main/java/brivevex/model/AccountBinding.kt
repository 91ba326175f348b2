/*
 * Holds one community account binding that Gson fills from the JSON keys named in the annotations,
 * with read-only getters over the private backing values.
 */
package brivevex.model

import com.google.gson.annotations.SerializedName

class AccountBinding(
    @SerializedName("accountType")
    private val _accountType: CommunityAccountType,
    @SerializedName("hasBinding")
    private val _hasBinding: Boolean,
    @SerializedName("accountTypeName")
    private val _accountTypeName: String?,
    @SerializedName("bindingId")
    private val _bindingId: String?
) {
    val accountType: CommunityAccountType
        get() = _accountType
    /**
     * A null accountTypeName or bindingId from JSON reads as an empty string.
     */
    val accountTypeName: String
        get() = _accountTypeName ?: ""
    val bindingId: String
        get() = _bindingId ?: ""
    val hasBinding: Boolean
        get() = _hasBinding
}
