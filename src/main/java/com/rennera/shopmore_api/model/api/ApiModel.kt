package com.rennera.shopmore_api.model.api

import brivevex.model.AccountBinding
import brivevex.model.AccountVerify
import brivevex.model.BrivevexCalc
import brivevex.model.BrivevexHistory
import brivevex.model.BrivevexPackage
import brivevex.model.ChangePassword
import brivevex.model.CheckAccountVerifyCode
import brivevex.model.Coupon
import brivevex.model.CustomerServiceData
import brivevex.model.InviteCode
import brivevex.model.InvoiceRequest
import brivevex.model.Login
import brivevex.model.MemberProfile
import brivevex.model.MyCoupon
import brivevex.model.NotificationMessage
import brivevex.model.NotificationType
import brivevex.model.PackageContactCS
import brivevex.model.PackageDetailDTO
import brivevex.model.PackageStore
import brivevex.model.PushSettingRequest
import brivevex.model.RemoveAccountRequest
import brivevex.model.ResetPasswordRequest
import brivevex.model.SearchPackageRequest
import brivevex.model.SearchPackageResponse
import brivevex.model.ShipStatus
import brivevex.model.ThirdPartyLogin
import brivevex.model.TrackPackage
import brivevex.model.UpdateUserInformation
import brivevex.model.VerifyCode
import brivevex.model.AfteeHistoryRequest

import com.rennera.shopmore_api.data.AdBanner
import com.rennera.shopmore_api.data.Regist

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is a Kotlin suspend function that Retrofit runs as one call. Because results
 * are wrapped in Response, non-2xx statuses return normally. Callers must check isSuccessful
 * before reading the body, which is null on failure and always null for Void.
 */
interface ApiModel {
    /**
     * Every path starts with a slash, so Retrofit resolves it against the host root of the base
     * URL and drops any path the base URL carries. The Authorization value is sent exactly as
     * given, with no prefix added, and Retrofit omits the header when the value is null.
     */
    @GET("/api/Authorize/GetCurrentUser")
    suspend fun getUserInformation(@Header("Authorization") header: String): Response<MemberProfile>

    @POST("/api/Authorize/Regist")
    suspend fun postRegisterApi(@Body request: Regist): Response<Void>

    @POST("/api/Authorize/CheckRegistVerifyCode")
    suspend fun postCheckRegistVerifyCode(@Body verifyCode: VerifyCode): Response<ResponseBody>

    /**
     * A raw RequestBody bypasses the converter, so the caller sets the media type and builds the
     * payload.
     */
    @POST("/api/Authorize/CheckForgetPasswordVerifyCode")
    suspend fun postCheckForgetPasswordVerifyCode(@Body requestBody: RequestBody): Response<ResponseBody>

    @POST("/api/Authorize/ResetPassword")
    suspend fun postResetPassword(@Body requestBody: ResetPasswordRequest): Response<Void>

    @POST("/api/Authorize/ForgetPassword")
    suspend fun postForgetPassword(@Body requestBody: RequestBody): Response<Void>

    @POST("/api/Authorize/CheckPasswordIsValid")
    suspend fun postCheckPasswordIsValid(@Header("Authorization") header: String, @Body requestBody: RequestBody): Response<Boolean>

    @POST("/api/Authorize/Login")
    suspend fun postLogin(@Body login: Login): Response<ResponseBody>

    @POST("/api/Authorize/Logout")
    suspend fun postLogout(@Header("Authorization") header: String): Response<Void>

    @POST("/api/Authorize/ThirdPartyLogin")
    suspend fun postThirdPartyLogin(@Body login: ThirdPartyLogin): Response<ResponseBody>

    @POST("/api/Authorize/UpdateUsrInfo")
    suspend fun postUpdateUserInformation(@Header("Authorization") header: String, @Body updateUserInformation: UpdateUserInformation): Response<Void>

    @POST("/api/Authorize/ChangePassword")
    suspend fun postChangePassword(@Header("Authorization") header: String, @Body changePassword: ChangePassword): Response<Void>

    @POST("/api/Authorize/RemoveAccount")
    suspend fun postRemoveAccount(@Header("Authorization") header: String, @Body removeAccountRequest: RemoveAccountRequest): Response<Void>

    @POST("/api/Authorize/BindingAccount")
    suspend fun postBindingAccount(@Header("Authorization") header: String, @Body request: ThirdPartyLogin): Response<Void>

    @POST("/api/Authorize/UnbindingAccount")
    suspend fun postUnbindingAccount(@Header("Authorization") header: String, @Body body: RequestBody): Response<Void>

    @GET("/api/Authorize/GetBindingAccountStatus")
    suspend fun getBindingAccountStatus(@Header("Authorization") header: String): Response<Array<AccountBinding>>

    @POST("/api/Authorize/AccountVerify")
    suspend fun postAccountVerify(@Header("Authorization") header: String, @Body request: AccountVerify): Response<Void>

    @POST("/api/Authorize/CheckAccountVerifyCode")
    suspend fun postAccountVerifyCode(@Header("Authorization") header: String, @Body request: CheckAccountVerifyCode): Response<Void>

    @POST("/api/Authorize/CheckMemberAccountIsExist")
    suspend fun postCheckMemberAccountIsExist(@Body requestBody: RequestBody): Response<Void>

    @GET("/api/Authorize/Invite")
    suspend fun getInviteCode(@Header("Authorization") header: String): Response<InviteCode>

    @GET("/api/Authorize/OpenPointLoginUri")
    suspend fun getOPWebsite(): Response<ResponseBody>

    @POST("/api/Authorize/GetUserByPasswordValid")
    suspend fun postGetUserByPasswordValid(@Header("Authorization") header: String, @Body requestBody: RequestBody): Response<Array<String>>

    @POST("/api/Common/PackageContact")
    suspend fun postPackageContact(@Header("Authorization") header: String, @Body packageContactCS: PackageContactCS): Response<Void>

    @POST("/api/Common/Contact")
    suspend fun postContactCS(@Header("Authorization") header: String, @Body customerServiceData: CustomerServiceData): Response<Void>

    /**
     * Retrofit URL-encodes path values, so a value containing a slash stays a single path segment.
     */
    @GET("/api/Notification/QueryNotification/{messageGroup}")
    suspend fun getNotifications(@Header("Authorization") header: String, @Path("messageGroup") messageGroup: String): Response<Array<NotificationMessage>>

    @POST("/api/Notification/Read/{id}")
    suspend fun postNotificationRead(@Header("Authorization") header: String, @Path("id") id: String): Response<Void>

    @GET("/api/Discount/QueryNews")
    suspend fun getAdBanner(): Response<Array<AdBanner>>

    @GET("/api/Discount/QueryCoupon/{type}")
    suspend fun getQueryCoupon(@Header("Authorization") header: String, @Path("type") type: Int): Response<Array<Coupon>>

    @POST("/api/Discount/RevokeCouponCode/{id}")
    suspend fun postRevokeCouponCode(@Header("Authorization") header: String, @Path("id") id: String): Response<Void>

    @GET("/api/Discount/MyCoupon")
    suspend fun getMyCoupon(@Header("Authorization") header: String): Response<Array<MyCoupon>>

    /**
     * This String body goes through whichever converter the Retrofit instance registers, so its
     * form on the wire depends on that setup.
     */
    @POST("/api/Discount/ReviceCouponCode")
    suspend fun postReviceCouponCode(@Header("Authorization") header: String, @Body code: String): Response<Boolean>

    @GET("/api/MemberData/PackageStores")
    suspend fun getPackageStores(@Header("Authorization") header: String): Response<Array<PackageStore>>

    @POST("/api/MemberData/SetPackageStores")
    suspend fun setPackageStores(@Header("Authorization") header: String, @Body request: Array<PackageStore>): Response<Void>

    /**
     * Here the body comes before the header, the reverse of every other method, so callers must
     * pass arguments in this order.
     */
    @POST("/api/Search/Search")
    suspend fun getSearchPackage(@Body body: List<SearchPackageRequest>, @Header("Authorization") header: String): Response<List<SearchPackageResponse>>

    /**
     * The id is sent as a query parameter, not a path segment as in the other id-taking calls.
     */
    @GET("/api/Package/QueryPackageDetail")
    suspend fun getPackageDetail(@Header("Authorization") header: String, @Query("id") id: Int): Response<PackageDetailDTO>

    @GET("/api/Package/QueryTrackingShipStatus")
    suspend fun getQueryTrackingShipStatus(@Header("Authorization") header: String): Response<Array<ShipStatus>>

    @GET("/api/Package/QuerySendShipStatus")
    suspend fun getQuerySendShipStatus(@Header("Authorization") header: String): Response<Array<ShipStatus>>

    @GET("/api/Package/QueryPickupShipStatus")
    suspend fun getQueryPickupShipStatus(@Header("Authorization") header: String): Response<Array<ShipStatus>>

    @GET("/api/Package/QueryUnpickupShipStatus")
    suspend fun getQueryUnpickupShipStatus(@Header("Authorization") header: String): Response<Array<TrackPackage>>

    @POST("/api/Package/TrackingShipStatus/{id}")
    suspend fun postTrackingShipStatus(@Header("Authorization") header: String, @Path("id") id: Int): Response<Void>

    @POST("/api/Package/UntrackingShipStatus/{id}")
    suspend fun postUnTrackingShipStatus(@Header("Authorization") header: String, @Path("id") id: Int): Response<Void>

    @POST("/api/Common/PushSetting")
    suspend fun postPushSetting(@Header("Authorization") authorization: String, @Body pushSettingRequest: PushSettingRequest): Response<Void>

    /**
     * This shares its path with the GET and POST PushSetting calls, and only the HTTP method
     * selects the operation. The type goes in the query string because this DELETE sends no body.
     */
    @DELETE("/api/Common/PushSetting")
    suspend fun deletePushSetting(@Header("Authorization") authorization: String, @Query("type") type: Int): Response<Void>

    @GET("/api/Common/PushSetting")
    suspend fun getPushSetting(@Header("Authorization") authorization: String): Response<Array<NotificationType>>

    @POST("/api/Brivevex/Order/Calc")
    suspend fun postBrivevexOrderCalc(@Header("Authorization") header: String, @Body body: RequestBody): Response<BrivevexCalc>

    @POST("/api/Brivevex/Order")
    suspend fun postBrivevexOrder(@Header("Authorization") header: String, @Body request: InvoiceRequest): Response<ResponseBody>

    /**
     * orderNo is a String path segment, while the Package tracking calls take an int id.
     */
    @DELETE("/api/Brivevex/Order/{orderNo}")
    suspend fun deleteBrivevexOrder(@Header("Authorization") header: String, @Path("orderNo") path: String): Response<Void>

    @GET("/api/Brivevex/list")
    suspend fun getBrivevexList(@Header("Authorization") header: String): Response<BrivevexPackage>

    @POST("/api/Brivevex/History")
    suspend fun postBrivevexHistory(@Header("Authorization") header: String, @Body request: AfteeHistoryRequest): Response<Array<BrivevexHistory>>
}
