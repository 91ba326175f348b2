package com.rennera.shopmore_api.model.api;

import brivevex.model.AccountBinding;
import brivevex.model.AccountVerify;
import brivevex.model.BrivevexCalc;
import brivevex.model.BrivevexHistory;
import brivevex.model.BrivevexPackage;
import brivevex.model.ChangePassword;
import brivevex.model.CheckAccountVerifyCode;
import brivevex.model.Coupon;
import brivevex.model.CustomerServiceData;
import brivevex.model.InviteCode;
import brivevex.model.InvoiceRequest;
import brivevex.model.Login;
import brivevex.model.MemberProfile;
import brivevex.model.MyCoupon;
import brivevex.model.NotificationMessage;
import brivevex.model.NotificationType;
import brivevex.model.PackageContactCS;
import brivevex.model.PackageDetail2;
import brivevex.model.PackageStore;
import brivevex.model.PushSettingRequest;
import brivevex.model.RemoveAccountRequest;
import brivevex.model.ResetPasswordRequest;
import brivevex.model.SearchPackageRequest;
import brivevex.model.SearchPackageResponse;
import brivevex.model.ShipStatus;
import brivevex.model.ThirdPartyLogin;
import brivevex.model.TrackPackage;
import brivevex.model.UpdateUserInformation;
import brivevex.model.VerifyCode;
import request.AfteeHistoryRequest;

import com.rennera.shopmore_api.data.AdBanner;
import com.rennera.shopmore_api.data.Regist;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method is a Kotlin suspend function as seen from Java. The trailing Continuation receives
 * the result, and the Object return is either that result or a suspension marker. Because results
 * are wrapped in Response, non-2xx statuses return normally. Callers must check isSuccessful
 * before reading the body, which is null on failure and always null for Void.
 */
public interface ApiModel {
    /**
     * Every path starts with a slash, so Retrofit resolves it against the host root of the base
     * URL and drops any path the base URL carries. The Authorization value is sent exactly as
     * given, with no prefix added, and Retrofit omits the header when the value is null.
     */
    @GET("/api/Authorize/GetCurrentUser")
    Object getUserInformation(@Header("Authorization") String header, Continuation<? super Response<MemberProfile>> continuation);

    @POST("/api/Authorize/Regist")
    Object postRegisterApi(@Body Regist request, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/CheckRegistVerifyCode")
    Object postCheckRegistVerifyCode(@Body VerifyCode verifyCode, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * A raw RequestBody bypasses the converter, so the caller sets the media type and builds the
     * payload.
     */
    @POST("/api/Authorize/CheckForgetPasswordVerifyCode")
    Object postCheckForgetPasswordVerifyCode(@Body RequestBody requestBody, Continuation<? super Response<ResponseBody>> continuation);

    @POST("/api/Authorize/ResetPassword")
    Object postResetPassword(@Body ResetPasswordRequest requestBody, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/ForgetPassword")
    Object postForgetPassword(@Body RequestBody requestBody, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/CheckPasswordIsValid")
    Object postCheckPasswordIsValid(@Header("Authorization") String header, @Body RequestBody requestBody, Continuation<? super Response<Boolean>> continuation);

    @POST("/api/Authorize/Login")
    Object postLogin(@Body Login login, Continuation<? super Response<ResponseBody>> continuation);

    @POST("/api/Authorize/Logout")
    Object postLogout(@Header("Authorization") String header, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/ThirdPartyLogin")
    Object postThirdPartyLogin(@Body ThirdPartyLogin login, Continuation<? super Response<ResponseBody>> continuation);

    @POST("/api/Authorize/UpdateUsrInfo")
    Object postUpdateUserInformation(@Header("Authorization") String header, @Body UpdateUserInformation updateUserInformation, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/ChangePassword")
    Object postChangePassword(@Header("Authorization") String header, @Body ChangePassword changePassword, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/RemoveAccount")
    Object postRemoveAccount(@Header("Authorization") String header, @Body RemoveAccountRequest removeAccountRequest, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/BindingAccount")
    Object postBindingAccount(@Header("Authorization") String header, @Body ThirdPartyLogin request, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/UnbindingAccount")
    Object postUnbindingAccount(@Header("Authorization") String header, @Body RequestBody body, Continuation<? super Response<Void>> continuation);

    @GET("/api/Authorize/GetBindingAccountStatus")
    Object getBindingAccountStatus(@Header("Authorization") String header, Continuation<? super Response<AccountBinding[]>> continuation);

    @POST("/api/Authorize/AccountVerify")
    Object postAccountVerify(@Header("Authorization") String header, @Body AccountVerify request, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/CheckAccountVerifyCode")
    Object postAccountVerifyCode(@Header("Authorization") String header, @Body CheckAccountVerifyCode request, Continuation<? super Response<Void>> continuation);

    @POST("/api/Authorize/CheckMemberAccountIsExist")
    Object postCheckMemberAccountIsExist(@Body RequestBody requestBody, Continuation<? super Response<Void>> continuation);

    @GET("/api/Authorize/Invite")
    Object getInviteCode(@Header("Authorization") String header, Continuation<? super Response<InviteCode>> continuation);

    @GET("/api/Authorize/OpenPointLoginUri")
    Object getOPWebsite(Continuation<? super Response<ResponseBody>> continuation);

    @POST("/api/Authorize/GetUserByPasswordValid")
    Object postGetUserByPasswordValid(@Header("Authorization") String header, @Body RequestBody requestBody, Continuation<? super Response<String[]>> continuation);

    @POST("/api/Common/PackageContact")
    Object postPackageContact(@Header("Authorization") String header, @Body PackageContactCS packageContactCS, Continuation<? super Response<Void>> continuation);

    @POST("/api/Common/Contact")
    Object postContactCS(@Header("Authorization") String header, @Body CustomerServiceData customerServiceData, Continuation<? super Response<Void>> continuation);

    /**
     * Retrofit URL-encodes path values, so a value containing a slash stays a single path segment.
     */
    @GET("/api/Notification/QueryNotification/{messageGroup}")
    Object getNotifications(@Header("Authorization") String header, @Path("messageGroup") String messageGroup, Continuation<? super Response<NotificationMessage[]>> continuation);

    @POST("/api/Notification/Read/{id}")
    Object postNotificationRead(@Header("Authorization") String header, @Path("id") String id, Continuation<? super Response<Void>> continuation);

    @GET("/api/Discount/QueryNews")
    Object getAdBanner(Continuation<? super Response<AdBanner[]>> continuation);

    @GET("/api/Discount/QueryCoupon/{type}")
    Object getQueryCoupon(@Header("Authorization") String header, @Path("type") int type, Continuation<? super Response<Coupon[]>> continuation);

    @POST("/api/Discount/RevokeCouponCode/{id}")
    Object postRevokeCouponCode(@Header("Authorization") String header, @Path("id") String id, Continuation<? super Response<Void>> continuation);

    @GET("/api/Discount/MyCoupon")
    Object getMyCoupon(@Header("Authorization") String header, Continuation<? super Response<MyCoupon[]>> continuation);

    /**
     * This String body goes through whichever converter the Retrofit instance registers, so its
     * form on the wire depends on that setup.
     */
    @POST("/api/Discount/ReviceCouponCode")
    Object postReviceCouponCode(@Header("Authorization") String header, @Body String code, Continuation<? super Response<Boolean>> continuation);

    @GET("/api/MemberData/PackageStores")
    Object getPackageStores(@Header("Authorization") String header, Continuation<? super Response<PackageStore[]>> continuation);

    @POST("/api/MemberData/SetPackageStores")
    Object setPackageStores(@Header("Authorization") String header, @Body PackageStore[] request, Continuation<? super Response<Void>> continuation);

    /**
     * Here the body comes before the header, the reverse of every other method, so callers must
     * pass arguments in this order.
     */
    @POST("/api/Search/Search")
    Object getSearchPackage(@Body List<SearchPackageRequest> body, @Header("Authorization") String header, Continuation<? super Response<List<SearchPackageResponse>>> continuation);

    /**
     * The id is sent as a query parameter, not a path segment as in the other id-taking calls.
     */
    @GET("/api/Package/QueryPackageDetail")
    Object getPackageDetail(@Header("Authorization") String header, @Query("id") int id, Continuation<? super Response<PackageDetail2>> continuation);

    @GET("/api/Package/QueryTrackingShipStatus")
    Object getQueryTrackingShipStatus(@Header("Authorization") String header, Continuation<? super Response<ShipStatus[]>> continuation);

    @GET("/api/Package/QuerySendShipStatus")
    Object getQuerySendShipStatus(@Header("Authorization") String header, Continuation<? super Response<ShipStatus[]>> continuation);

    @GET("/api/Package/QueryPickupShipStatus")
    Object getQueryPickupShipStatus(@Header("Authorization") String header, Continuation<? super Response<ShipStatus[]>> continuation);

    @GET("/api/Package/QueryUnpickupShipStatus")
    Object getQueryUnpickupShipStatus(@Header("Authorization") String header, Continuation<? super Response<TrackPackage[]>> continuation);

    @POST("/api/Package/TrackingShipStatus/{id}")
    Object postTrackingShipStatus(@Header("Authorization") String header, @Path("id") int id, Continuation<? super Response<Void>> continuation);

    @POST("/api/Package/UntrackingShipStatus/{id}")
    Object postUnTrackingShipStatus(@Header("Authorization") String header, @Path("id") int id, Continuation<? super Response<Void>> continuation);

    @POST("/api/Common/PushSetting")
    Object postPushSetting(@Header("Authorization") String authorization, @Body PushSettingRequest pushSettingRequest, Continuation<? super Response<Void>> continuation);

    /**
     * This shares its path with the GET and POST PushSetting calls, and only the HTTP method
     * selects the operation. The type goes in the query string because this DELETE sends no body.
     */
    @DELETE("/api/Common/PushSetting")
    Object deletePushSetting(@Header("Authorization") String authorization, @Query("type") int type, Continuation<? super Response<Void>> continuation);

    @GET("/api/Common/PushSetting")
    Object getPushSetting(@Header("Authorization") String authorization, Continuation<? super Response<NotificationType[]>> continuation);

    @POST("/api/Brivevex/Order/Calc")
    Object postBrivevexOrderCalc(@Header("Authorization") String header, @Body RequestBody body, Continuation<? super Response<BrivevexCalc>> continuation);

    @POST("/api/Brivevex/Order")
    Object postBrivevexOrder(@Header("Authorization") String header, @Body InvoiceRequest request, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * orderNo is a String path segment, while the Package tracking calls take an int id.
     */
    @DELETE("/api/Brivevex/Order/{orderNo}")
    Object deleteBrivevexOrder(@Header("Authorization") String header, @Path("orderNo") String path, Continuation<? super Response<Void>> continuation);

    @GET("/api/Brivevex/list")
    Object getBrivevexList(@Header("Authorization") String header, Continuation<? super Response<BrivevexPackage>> continuation);

    @POST("/api/Brivevex/History")
    Object postBrivevexHistory(@Header("Authorization") String header, @Body AfteeHistoryRequest request, Continuation<? super Response<BrivevexHistory[]>> continuation);
}
