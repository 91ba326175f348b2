/*
 * Pairs a community account type with token, code and id strings that default to empty, plus a
 * nullable state.
 */
package brivevex.model

data class ThirdPartyLogin(
    val communityAccountType: CommunityAccountType,
    val token: String = "",
    val code: String = "",
    val state:String? = null,
    val fcmToken: String = "",
    val thirdPartyId: String = "",
    val thirdPartyName: String = "",
)
