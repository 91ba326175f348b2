/*
 * Wraps the backend's account, password, coupon, notification, push-setting, package-store,
 * shipment-tracking and order calls as suspend functions that return ApiResponse or
 * ApiResponseWithBody. Every method follows the same path. It builds the request, either as a
 * model object or as a JSON body that Gson makes from a HashMap. It gets a client from the one
 * ApiClientProvider and awaits the call. It then copies the success flag, HTTP status code,
 * optional body and error text into the result, and most methods log the outcome. Most methods
 * take a user token and send it as a "Bearer " authorization value. Passwords are Base64-encoded
 * on the device before they are sent.
 */
package com.rennera.shopmore_api.model.api

import brivevex.model.AccountBinding
import brivevex.model.AccountType
import brivevex.model.CommunityAccountType
import brivevex.model.AccountVerify
import brivevex.model.BrivevexCalc
import brivevex.model.BrivevexHistory
import brivevex.model.BrivevexPackage
import brivevex.model.ApiResponse
import brivevex.model.ChangePassword
import brivevex.model.CheckAccountVerifyCode
import brivevex.model.Coupon
import brivevex.model.CustomerServiceData
import brivevex.model.IdHolder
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

import android.util.Base64
import android.util.Log

import com.google.gson.Gson
import com.rennera.shopmore_api.data.AdBanner
import com.rennera.shopmore_api.data.ApiResponseWithBody
import com.rennera.shopmore_api.data.Regist

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.concurrent.CancellationException

/**
 * Built with no arguments and holds no mutable state besides the client provider, so its methods
 * can be called in any order and from several coroutines. Server-side failures come back as
 * isSuccess false with the status code and error text. Only the postRegisterApi(regist) overload
 * turns a thrown exception into a result; every other method lets it reach the caller.
 */
class ShopMoreApiService() {

    /**
     * The one source of clients for every call. Most methods use getClient.
     * getQueryPickupShipStatus, postBrivevexHistory and postBrivevexOrder use
     * getClientWithOutTimeOut instead.
     */
    private val appClientManager = ApiClientProvider()

    // Registers a fixed test account.
    suspend fun postRegisterApi(): ApiResponse {
        // Android's Base64.DEFAULT does not set NO_WRAP, so the output ends with a line break; for
        // example "abc" encodes to "YWJj\n". postCheckPassword, postGetUserByPasswordValid and
        // postRemovePassword encode passwords the same way.
        val encodedPwd = String(Base64.encode("YOUR_PASSWORD".toByteArray(), Base64.DEFAULT), Charsets.UTF_8)
        // Every field is fixed, so no argument of this overload changes what is registered.
        val param = Regist().apply {
            name = "王小明"
            account = "09000000"
            password = encodedPwd
            acceptNotification = true
        }
        // Unlike the overload below, this one has no try/catch, so an exception thrown by the
        // client call reaches the caller.
        val response = appClientManager.getClient().postRegisterApi(param)
        // errorBody is null for a successful response, so the message is "" in that case. Reading
        // string() consumes the OkHttp error body, so it is read only once and kept in the result.
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    // Any failure other than cancellation is reported as a failed response carrying a timeout message.
    suspend fun postRegisterApi(regist: Regist): ApiResponse {
        // The try covers both the call and the reading of the error body, so a failure in either
        // one lands in the catch below.
        try {
        val response = appClientManager.getClient().postRegisterApi(regist)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
        } catch (
            e: Exception
        ) {
            // Kotlin coroutine cancellation throws CancellationException, which is an Exception,
            // so a cancelled call also ends up here. It is rethrown so the cancellation propagates.
            if (e is CancellationException) throw e
            Log.e("Response :", "postRegisterApi failed", e)
            // statusCode 0 is not a code any HTTP response carries, so this result can be told
            // apart from a real server reply by its code.
            return ApiResponse(false, 0,"超時")
        }
    }

    /**
     * The success body arrives as a raw ResponseBody and is turned into text with string(). It is
     * returned unparsed, and it is null when the response has no body, as with a failed status.
     */
    suspend fun postLogin(param: Login): ApiResponseWithBody<String> {
        val response = appClientManager.getClient().postLogin(param)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body()?.string(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postLogin:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    // The token is taken from the first "token=" entry of each Set-Cookie header.
    suspend fun postCheckRegistVerifyCode(param: VerifyCode): ApiResponseWithBody<String> {
        // The response body is never read here. The only data taken from the response is the
        // cookie token, the status and the error text.
        val response = appClientManager.getClient().postCheckRegistVerifyCode(param)
        // Stays "" when no Set-Cookie header carries a token, and that empty string is then
        // returned as the body.
        var token = ""
        // The break below leaves only the inner loop, so every Set-Cookie header is still scanned
        // and a later header with a token overwrites an earlier one. For example, the headers
        // "token=abc; Path=/" and "sid=1; token=xyz" give "xyz".
        response.headers().values("Set-Cookie").forEach {
            for (element in it.split(";")) {
                if (element.trim().startsWith("token=")) {
                    // The element is split on every "=", and only the piece between the first and
                    // second "=" is kept. For example, "token=ab=c" gives "ab". "token=" splits
                    // into ["token", ""], since Kotlin's split keeps trailing empty parts, and so
                    // gives "".
                    element.trim().split("=").run { if (this.size > 1) token = this[1] }
                    break
                }
            }
        }
        // The extracted token is put in the body slot, so the returned body is the token and not
        // the server's response body.
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            token,
            response.errorBody()?.string() ?: ""
        )

        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The token is prefixed with "Bearer ". An empty token therefore sends the bare value "Bearer
     * ".
     */
    suspend fun postAccountVerify(userToken: String, param: AccountVerify): ApiResponse {
        val response = appClientManager.getClient()
            .postAccountVerify("Bearer $userToken", param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postAccountVerify:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Same shape as postAccountVerify but with a CheckAccountVerifyCode payload. The result
     * carries no body, so the outcome is read from isSuccess and statusCode alone.
     */
    suspend fun postAccountVerifyCode(userToken: String, param: CheckAccountVerifyCode): ApiResponse {
        val response = appClientManager.getClient()
            .postAccountVerifyCode("Bearer $userToken", param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postAccountVerifyCode:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The JSON {"account": ..., "verifyCode": ...} is built by hand from a HashMap instead of a
     * model class, and Gson serializes the map entries as object fields.
     */
    suspend fun postCheckForgetPasswordVerifyCode(account: String, verifyCode: String): ApiResponseWithBody<String> {
        val jsonObject = HashMap<String, Any>()
        jsonObject.put("account", account)
        jsonObject.put("verifyCode", verifyCode)
        // This uses the OkHttp 3 form RequestBody.create(MediaType, String). The declared utf-8
        // charset is the one used to encode the JSON text.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), Gson().toJson(jsonObject)
        )
        val response = appClientManager.getClient()
            .postCheckForgetPasswordVerifyCode(requestBody)
        // The server's answer is returned as unparsed text from string(), and it is null when
        // there is no body.
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body()?.string(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The ResetPasswordRequest is sent exactly as given. No Base64 step happens here, unlike the
     * password checks below.
     */
    suspend fun postResetPassword(param: ResetPasswordRequest): ApiResponse {
        val response = appClientManager.getClient().postResetPassword(param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postUnbindingAccount:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * accountType is placed in the map as an object, so Gson writes it with whatever serialization
     * its type has. The JSON also carries the account string.
     */
    suspend fun postForgetPassword(account: String, accountType: AccountType): ApiResponse {
        val jsonObject = HashMap<String, Any>()
        jsonObject.put("account", account)
        jsonObject.put("accountType", accountType)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), Gson().toJson(jsonObject)
        )
        val response = appClientManager.getClient()
            .postForgetPassword(requestBody)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postUnbindingAccount:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Both parameters default to "". A call with no arguments sends "Bearer " as the authorization
     * and an empty notification id.
     */
    suspend fun postNotificationRead(userToken: String = "", notificationId: String = ""): ApiResponse {
        val response = appClientManager.getClient()
            .postNotificationRead("Bearer $userToken", notificationId)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The body is {"account": ...}. The result has no body, so whether the account exists can only
     * be read from isSuccess, statusCode and the error text.
     */
    suspend fun postCheckMemberAccountIsExist(account: String): ApiResponse {
        val jsonObject = HashMap<String, Any>()
        jsonObject.put("account", account)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), Gson().toJson(jsonObject)
        )
        val response = appClientManager.getClient()
            .postCheckMemberAccountIsExist(requestBody)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The password is Base64-encoded before it goes into {"password": ...}. The Boolean body comes
     * from the client's converter and is null when the response has no body.
     */
    suspend fun postCheckPassword(userToken: String, password: String): ApiResponseWithBody<Boolean> {
        val jsonObject = HashMap<String, Any>()
        val encodedPwd = String(Base64.encode(password.toByteArray(), Base64.DEFAULT), Charsets.UTF_8)
        jsonObject.put("password", encodedPwd)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), Gson().toJson(jsonObject)
        )
        val response = appClientManager.getClient()
            .postCheckPasswordIsValid("Bearer $userToken", requestBody)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The whole stores array is sent as the request body in a single call, with the Bearer token.
     */
    suspend fun setPackageStores(userToken: String, stores: Array<PackageStore>): ApiResponse {
        val response = appClientManager.getClient()
            .setPackageStores("Bearer $userToken", stores)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getPackageStores", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The body is the server's array of stores, or null on a failed status, so callers check
     * isSuccess before using it.
     */
    suspend fun getPackageStores(userToken: String): ApiResponseWithBody<Array<PackageStore>> {
        val response = appClientManager.getClient()
            .getPackageStores("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getPackageStores", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Returns the MemberProfile parsed by the client. It is null when the status fails or the body
     * is empty.
     */
    suspend fun getUserInformation(userToken: String): ApiResponseWithBody<MemberProfile> {
        val response = appClientManager.getClient()
            .getUserInformation("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getUserInformation:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Takes no token and writes no log line. The banners array is passed through as the client
     * parsed it.
     */
    suspend fun getAdBanner(): ApiResponseWithBody<Array<AdBanner>> {
        val response = appClientManager.getClient().getAdBanner()
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        return apiResponse
    }

    /**
     * Sends the UpdateUserInformation object as given. The result has no body, only the status and
     * error text.
     */
    suspend fun updateUserInformation(userToken: String, param: UpdateUserInformation): ApiResponse {
        val response = appClientManager.getClient()
            .postUpdateUserInformation("Bearer $userToken", param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response updateUserInformation:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Uses the same encoding and {"password": ...} body as postCheckPassword, but calls
     * postGetUserByPasswordValid and expects an array of strings back.
     */
    suspend fun postGetUserByPasswordValid(userToken: String, password: String): ApiResponseWithBody<Array<String>> {
        val jsonObject = HashMap<String, Any>()
        val encodedPwd = String(Base64.encode(password.toByteArray(), Base64.DEFAULT), Charsets.UTF_8)
        jsonObject.put("password", encodedPwd)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), Gson().toJson(jsonObject)
        )
        val response = appClientManager.getClient()
            .postGetUserByPasswordValid("Bearer $userToken", requestBody)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postGetUserByPasswordValid:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * type is passed straight through to the client as an Int. userToken defaults to "", which
     * sends "Bearer ".
     */
    suspend fun deletePushSetting(userToken: String = "", type: Int): ApiResponse {
        val response = appClientManager.getClient().deletePushSetting("Bearer $userToken", type)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The encoded password is wrapped in RemoveAccountRequest and posted through
     * postRemoveAccount. Both parameters default to "".
     */
    suspend fun postRemovePassword(userToken: String = "", password: String = ""): ApiResponse {
        val encodedPassword = String(Base64.encode(password.toByteArray(), Base64.DEFAULT), Charsets.UTF_8)
        val param = RemoveAccountRequest(password = encodedPassword)
        val response = appClientManager.getClient().postRemoveAccount("Bearer $userToken", param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The ChangePassword request is sent as given, and no password encoding happens in this
     * method.
     */
    suspend fun postChangePassword(userToken: String, request: ChangePassword): ApiResponse {
        val response = appClientManager.getClient().postChangePassword("Bearer $userToken", request)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postChangePassword:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Handled like postLogin: the body is returned as unparsed text, or null when there is none.
     */
    suspend fun postThirdPartyLogin(param: ThirdPartyLogin): ApiResponseWithBody<String> {
        val response = appClientManager.getClient().postThirdPartyLogin(param)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body()?.string(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The coupons array is the parsed body. It is null when the status fails.
     */
    suspend fun getMyCoupon(userToken: String): ApiResponseWithBody<Array<MyCoupon>> {
        val response = appClientManager.getClient().getMyCoupon("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getMyCoupon:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Returns the InviteCode object parsed by the client, or null without a body.
     */
    suspend fun getInviteCode(userToken: String): ApiResponseWithBody<InviteCode> {
        val response = appClientManager.getClient().getInviteCode("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Takes no token, and the body is returned as plain text from string().
     */
    suspend fun getOPWebsite(): ApiResponseWithBody<String> {
        val response = appClientManager.getClient().getOPWebsite()
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body()?.string(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getOPWebsite:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Posts the PackageContactCS payload with the Bearer token. Only the status and error text
     * come back.
     */
    suspend fun postPackageContact(userToken: String, param: PackageContactCS): ApiResponse {
        val response = appClientManager.getClient()
            .postPackageContact("Bearer $userToken", param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postPackageContact:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Same shape as postPackageContact, with a CustomerServiceData payload.
     */
    suspend fun postContactCS(userToken: String, param: CustomerServiceData): ApiResponse {
        val response = appClientManager.getClient()
            .postContactCS("Bearer $userToken", param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The Int is sent as its decimal text, so 0 becomes "0". Unlike most methods, this one writes
     * no log line.
     */
    suspend fun getNotificationMessages(userToken: String, readString: Int): ApiResponseWithBody<Array<NotificationMessage>> {
        val response = appClientManager.getClient()
            .getNotifications("Bearer $userToken", readString.toString())
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        return apiResponse
    }

    suspend fun postUnbindingAccount(userToken: String, param: CommunityAccountType): ApiResponse {
        val jsonObject = HashMap<String, Any>()
        // Only param.type is sent, under the key "communityAccountType". Any other fields of
        // CommunityAccountType are not part of the request.
        jsonObject.put("communityAccountType", param.type)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), Gson().toJson(jsonObject)
        )
        val response = appClientManager.getClient()
            .postUnbindingAccount("Bearer $userToken", requestBody)
        // Only the status and error text come back, so success of the unbinding is read from
        // isSuccess.
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postUnbindingAccount:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * packageId is passed through as a string together with the Bearer token.
     */
    suspend fun deleteBrivevexOrder(userToken: String, packageId: String) : ApiResponse {
        val response = appClientManager.getClient().deleteBrivevexOrder("Bearer $userToken", packageId)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The coupon code is passed straight to the client. The result carries no body.
     */
    suspend fun postRevokeCouponCode(userToken: String, couponCode: String): ApiResponse {
        val response = appClientManager.getClient()
            .postRevokeCouponCode("Bearer $userToken", couponCode)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postRevokeCouponCode:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * couponState is an Int passed unchanged to the client. The coupons array is null on failure.
     */
    suspend fun getQueryCoupon(userToken: String, couponState: Int) : ApiResponseWithBody<Array<Coupon>> {
        val response = appClientManager.getClient().getQueryCoupon("Bearer $userToken", couponState)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getBindingAccountStatus:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Returns the array of AccountBinding entries parsed by the client.
     */
    suspend fun getBindingAccountStatus(userToken: String): ApiResponseWithBody<Array<AccountBinding>> {
        val response = appClientManager.getClient().getBindingAccountStatus("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getBindingAccountStatus:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Calls postReviceCouponCode, and the Boolean body is null when the response has none.
     */
    suspend fun postReviceCoupon(userToken: String, couponCode: String) : ApiResponseWithBody<Boolean> {
        val response = appClientManager.getClient().postReviceCouponCode("Bearer $userToken", couponCode)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getBindingAccountStatus:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Sends the same ThirdPartyLogin type used by postThirdPartyLogin, here with a Bearer token
     * for an account that is already signed in.
     */
    suspend fun postBindingAccount(token: String, thirdPartyLogin: ThirdPartyLogin): ApiResponse {
        val response = appClientManager.getClient()
            .postBindingAccount("Bearer $token", thirdPartyLogin)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postBindingAccount:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Only the token is sent, with no body. The result holds only the status and error text.
     */
    suspend fun postLogout(userToken: String): ApiResponse {
        val response = appClientManager.getClient()
            .postLogout("Bearer $userToken")
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postLogout:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The token is sent as the authorization header with no "Bearer " prefix, and the package is
     * identified by its id.
     */
    suspend fun getPackageDetail(token: String, id: Int): ApiResponseWithBody<PackageDetailDTO> {
        val response = appClientManager.getClient()
            .getPackageDetail(token, id)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("getQueryShipStatusDetail :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The token is passed without the "Bearer " prefix, unlike postPushSetting and
     * deletePushSetting.
     */
    suspend fun getPushSetting(userToken: String): ApiResponseWithBody<Array<NotificationType>> {
        val response = appClientManager.getClient().getPushSetting(userToken)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    suspend fun postPushSetting(userToken: String, setting: Int): ApiResponse {
        // The Int setting is wrapped in PushSettingRequest before it is posted.
        val param = PushSettingRequest(setting)
        val response = appClientManager.getClient()
            .postPushSetting("Bearer $userToken", param)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * The request list comes first and the token second, and the token is passed with no "Bearer "
     * prefix. The body is a List, not an Array.
     */
    suspend fun getSearchPackage(searchPackageRequest: List<SearchPackageRequest>, token: String): ApiResponseWithBody<List<SearchPackageResponse>> {
        val response = appClientManager.getClient().getSearchPackage(searchPackageRequest, token)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getSearchPackage:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    suspend fun postTrackingShipStatus(token: String, id: Int): ApiResponse {
        // Tracking and untracking send the token with no "Bearer " prefix. The package id in the
        // path selects what the server changes.
        val response = appClientManager.getClient().postTrackingShipStatus(token, id)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Mirrors postTrackingShipStatus: the token is sent with no prefix and the package id is
     * passed unchanged.
     */
    suspend fun postUnTrackingShipStatus(token: String, id: Int): ApiResponse {
        val response = appClientManager.getClient()
            .postUnTrackingShipStatus(token, id)
        val apiResponse = ApiResponse(
            response.isSuccessful,
            response.code(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response :", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Returns the ShipStatus array parsed by the client, or null on failure.
     */
    suspend fun getQueryTrackingShipStatus(userToken: String): ApiResponseWithBody<Array<ShipStatus>> {
        val response = appClientManager.getClient()
            .getQueryTrackingShipStatus("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getQueryTrackingShipStatus:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * This query returns TrackPackage entries instead of ShipStatus.
     */
    suspend fun getQueryUnpickupShipStatus(userToken: String): ApiResponseWithBody<Array<TrackPackage>> {
        val response = appClientManager.getClient()
            .getQueryUnpickupShipStatus("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getQueryUnpickupShipStatus:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    /**
     * Same shape as getQueryTrackingShipStatus, calling getQuerySendShipStatus.
     */
    suspend fun getQuerySendShipStatus(userToken: String): ApiResponseWithBody<Array<ShipStatus>> {
        val response = appClientManager.getClient()
            .getQuerySendShipStatus("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getQuerySendShipStatus:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    suspend fun getQueryPickupShipStatus(userToken: String): ApiResponseWithBody<Array<ShipStatus>> {
        // This query uses getClientWithOutTimeOut, while the other ship-status queries above use
        // getClient.
        val response = appClientManager.getClientWithOutTimeOut()
            .getQueryPickupShipStatus("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getQueryPickupShipStatus:", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }


    /**
     * The body is a single BrivevexPackage object, not an array.
     */
    suspend fun getBrivevexList(userToken: String): ApiResponseWithBody<BrivevexPackage> {
        val response = appClientManager.getClient().getBrivevexList("Bearer $userToken")
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getPackageStores", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    suspend fun postBrivevexHistory(userToken: String, start: String, end: String): ApiResponseWithBody<Array<BrivevexHistory>> {
        // start and end are placed into AfteeHistoryRequest unchanged, and their format is not
        // checked here.
        val param = AfteeHistoryRequest(start, end)
        val response = appClientManager.getClientWithOutTimeOut()
            .postBrivevexHistory("Bearer $userToken", param)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response postBrivevexHistory", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }


    /**
     * type defaults to "1", and storeId and memo default to "". Only the token and the package ids
     * are required.
     */
    suspend fun postBrivevexOrder(
        userToken: String,
        type: String = "1",
        storeId: String = "",
        memo: String = "",
        packages: List<Int>
    ): ApiResponseWithBody<ResponseBody> {
        // The arguments go in by position: type, storeId, memo, then one IdHolder per id in the
        // order given. For example, [3, 7] becomes [IdHolder(3), IdHolder(7)].
        val param = InvoiceRequest(
            type,
            storeId,
            memo,
            packages.map { IdHolder(it) })
        // The order is posted through getClientWithOutTimeOut rather than getClient, the same as
        // postBrivevexHistory and getQueryPickupShipStatus.
        val response = appClientManager.getClientWithOutTimeOut()
            .postBrivevexOrder("Bearer $userToken", param)
        // The ResponseBody is handed over unread, unlike postLogin, which turns its body into a
        // String. Whoever receives it has to read and close it.
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getPackageStores", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }

    suspend fun postBrivevexOrderCalc(userToken: String, packages: List<Int>): ApiResponseWithBody<BrivevexCalc> {
        // The body is {"packages": [...]} with one IdHolder per id, in the order given. An empty list
        // sends an empty array rather than omitting the key.
        val param = packages.map { IdHolder(it) }
        // Gson writes each IdHolder as an object in the array. For example, [3, 7] gives two
        // entries, in that order.
        val jsonObject = HashMap<String, Any>()
        jsonObject.put("packages", param)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), Gson().toJson(jsonObject)
        )
        // The price calculation uses getClient, while postBrivevexOrder uses
        // getClientWithOutTimeOut.
        val response = appClientManager.getClient()
            .postBrivevexOrderCalc("Bearer $userToken", requestBody)
        val apiResponse = ApiResponseWithBody(
            response.isSuccessful,
            response.code(),
            response.body(),
            response.errorBody()?.string() ?: ""
        )
        Log.d("Response getPackageStores", "isSuccess ${apiResponse.isSuccess} ,statusCode ${apiResponse.statusCode}")
        return apiResponse
    }




}
