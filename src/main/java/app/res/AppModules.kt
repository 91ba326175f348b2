/*
 * Wires the app's objects together with Koin, in two modules. viewModelModule holds one factory
 * for each screen's ViewModel. modelModule holds the API service, the preferences store,
 * UserDataManager and the repositories, each as a `single`. Each factory fills its constructor
 * through `get()` calls that resolve against these definitions, so both modules must be loaded
 * into the same Koin context. Nothing is built up front: a `single` is created on its first lookup
 * and then reused, so ViewModels that resolve the same type share one object and whatever state it
 * holds.
 */
package app.res

import app.discount.DiscountViewModel
import app.simple.SimpleViewModel
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore.repository.AccountVerifyRepository
import com.rennera.shopmore.repository.AdBannerRepository
import com.rennera.shopmore.repository.BrivevexOrderRepository
import com.rennera.shopmore.repository.CouponRepository
import com.rennera.shopmore.repository.EncryptedLoginStore
import com.rennera.shopmore.repository.LoginRepository
import com.rennera.shopmore.repository.MemberRepository
import com.rennera.shopmore.repository.NotificationRepository
import com.rennera.shopmore.repository.ShipStatusRepository
import com.rennera.shopmore.repository.ThirdPartyRepository
import com.rennera.shopmore.repository.TrackingFavoriteRepository
import com.rennera.shopmore.view.brivevex_history.BrivevexHistoryViewModel
import com.rennera.shopmore.view.brivevex_invoice.BrivevexInvoiceViewModel
import com.rennera.shopmore.view.all_package_view.brivevex.BrivevexPackageViewModel
import com.rennera.shopmore.view.all_package_view.my_collection.MyCollectionViewModel
import com.rennera.shopmore.view.all_package_view.my_dispatch.DispatchViewModel
import com.rennera.shopmore.view.all_package_view.my_tracking.TrackingViewModel
import com.rennera.shopmore.view.contact_cs.ContactViewModel
import com.rennera.shopmore.view.delete_account.DeleteAccountViewModel
import com.rennera.shopmore.view.forget_password.ForgetPasswordViewModel
import com.rennera.shopmore.view.guide.GuideViewModel
import com.rennera.shopmore.view.invite_friend.InviteFriendViewModel
import com.rennera.shopmore.view.login.LoginViewModel
import com.rennera.shopmore.view.mainpage.MainPageViewModel
import com.rennera.shopmore.view.mainpage.fragment.discount_coupon.DiscountCouponViewModel
import com.rennera.shopmore.view.mainpage.fragment.discount_member_coupon.DiscountMemberCouponViewModel
import com.rennera.shopmore.view.mainpage.fragment.member_center.MemberCenterViewModel
import com.rennera.shopmore.view.mainpage.fragment.notification.NotificationViewModel
import com.rennera.shopmore.view.mainpage.fragment.tracking.TrackPackageViewModel
import com.rennera.shopmore.view.member_coupon.CouponViewModel
import com.rennera.shopmore.view.modify_account_password.input_password_fragment.CheckPasswordViewModel
import com.rennera.shopmore.view.modify_account_password.modify_account.ModifyAccountViewModel
import com.rennera.shopmore.view.modify_account_password.modify_password.ChangePasswordViewModel
import com.rennera.shopmore.view.notification_setting.NotificationSettingViewModel
import com.rennera.shopmore.view.open_biometric.OpenBiometricViewModel
import com.rennera.shopmore.view.package_custom_support.PackageContactViewModel
import com.rennera.shopmore.view.package_detail.PackageDetailViewModel
import com.rennera.shopmore.view.package_information_setting.PackageInfoSettingViewModel
import com.rennera.shopmore.view.personal_information.PersonalInformationViewModel
import com.rennera.shopmore.view.query_package.PackageQueryViewModel
import com.rennera.shopmore.view.register.RegisterViewModel
import com.rennera.shopmore.view.reset_password.ResetPasswordViewModel
import com.rennera.shopmore.view.third_party_binding.ThirdPartyBindingViewModel
import com.rennera.shopmore.view.verify_code.VerifyCodeViewModel
import com.rennera.shopmore.view.verify_code.verify_forget_password.VerifyForgetPasswordViewModel
import com.rennera.shopmore.view.verify_code.verify_phone_mail.VerifyPhoneMailViewModel
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Both modules are held as plain `val`s, built once when AppModules is first read. Building a
 * module only records definitions; no ViewModel, repository or service exists until Koin resolves
 * one from it.
 */
object AppModules {
    // 提供 ViewModel 依賴
    val viewModelModule = module {

        // 提供首頁
        viewModel {
            // Each get() is matched by the declared type of the constructor parameter. The
            // argument names must be the constructor's own parameter names (apiRepository,
            // dataStore, ...), or the call does not compile.
            MainPageViewModel(
                apiRepository = get(),
                dataStore = get(),
                userDataManager = get(),
            )
        }

        // 提供登入頁
        viewModel {
            // If a constructor parameter's type has no definition in either module, this fails at
            // runtime with a Koin resolution error when the login screen first asks for its
            // ViewModel. It does not fail when the app starts.
            LoginViewModel(
                loginRepository = get(),
                bioRepository = get(),
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 提供導覽頁面
        viewModel {
            // The first screen that resolves a `single` pays for building it and any `single` it
            // depends on. For example, if GuideViewModel is the first to need UserDataManager,
            // UserDataManager and its own dependencies are created inside this factory call.
            GuideViewModel(
                loginRepository = get(),
                userDataManager = get(),
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 提供帳號註冊
        viewModel {
            RegisterViewModel(
                register = get(),
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 提供會員資料
        viewModel {
            // Four dependencies are resolved here. Any of them that map to a `single` are the same
            // objects the other profile and verification screens receive below.
            PersonalInformationViewModel(
                apiRepository = get(),
                userDataManager = get(),
                dataStore = get(),
                verifyCodeRepository = get(),
            )
        }

        // SimpleViewModel's constructor takes no arguments, so this factory resolves nothing from
        // the container. It needs neither modelModule nor an Android context.
        viewModel { SimpleViewModel() }

        // 貨物查詢
        viewModel {
            PackageQueryViewModel(
                apiRepository = get(),
                favoriteListRepository = get(),
                dataStore = get(),
            )
        }

        // 包裹詳情
        viewModel {
            PackageDetailViewModel(
                apiRepository = get(),
                dataStore = get(),
                favoriteListRepository = get(),
                packageCollectionRepository = get(),
            )
        }

        // 首頁追蹤
        viewModel {
            TrackPackageViewModel(
                userDataManager = get(),
                favoriteListRepository = get(),
                adRepository = get(),
                dataStore = get(),
                packageCollectionRepository = get(),
            )
        }

        // DiscountViewModel is imported from app.discount rather than the app's view packages. It
        // is still resolved the same way: by the declared types of its two constructor parameters.
        viewModel {
            DiscountViewModel(
                apiRepository = get(),
                userDataManager = get(),
            )
        }

        // 首頁優惠頁面
        viewModel {
            // This and the member-coupon factory below each take only `couponRepository`. Each
            // screen gets its own ViewModel, but a parameter type that resolves to the
            // CouponRepository `single` gives both of them one shared repository.
            DiscountCouponViewModel(
                couponRepository = get(),
            )
        }

        // 首頁優惠頁面(會員)
        viewModel {
            DiscountMemberCouponViewModel(
                couponRepository = get(),
            )
        }

        // 首頁通知
        viewModel {
            // NotificationViewModel goes through `notificationRepository` only. The API service
            // and the store are not passed in directly.
            NotificationViewModel(
                notificationRepository = get(),
            )
        }

        // 會員
        viewModel {
            MemberCenterViewModel(
                apiRepository = get(),
                dataStore = get(),
                userDataManager = get(),
                packageCollectionRepository = get(),
            )
        }

        // 會員功能
        // 刪除帳號
        viewModel {
            // This constructor names its store parameter `shopmoreDataStore` rather than
            // `dataStore`. The named argument has to follow that spelling.
            DeleteAccountViewModel(
                apiRepository = get(),
                shopmoreDataStore = get(),
                userDataManager = get(),
            )
        }

        // 聯絡客服
        viewModel {
            ContactViewModel(
                apiRepository = get(),
                dataStore = get(),
                userDataManager = get(),
            )
        }

        // 推播安排
        viewModel {
            NotificationSettingViewModel(
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 邀請好友
        viewModel {
            InviteFriendViewModel(
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 綁定開啟生物辨識
        viewModel {
            // The `biometricManager` argument is resolved like every other `get()`. Its parameter
            // type therefore needs a matching definition in one of these modules, or opening this
            // screen fails at resolution time.
            OpenBiometricViewModel(
                apiRepository = get(),
                dataStore = get(),
                biometricManager = get(),
            )
        }

        // 會員中心(編輯帳號)
        viewModel {
            ModifyAccountViewModel(
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 會員中心(修改密碼)
        viewModel {
            ChangePasswordViewModel(
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 會員中心(檢查目前密碼)
        viewModel {
            CheckPasswordViewModel(
                apiRepository = get(),
                dataStore = get(),
            )
        }

        // 會員中心(檢查目前密碼後輸入手機或信箱)
        viewModel {
            // VerifyPhoneMailViewModel and PersonalInformationViewModel take the same four
            // arguments. When the parameter types match, both screens share the same repository
            // singletons.
            VerifyPhoneMailViewModel(
                apiRepository = get(),
                dataStore = get(),
                userDataManager = get(),
                verifyCodeRepository = get(),
            )
        }

        // 優惠券列表
        viewModel {
            CouponViewModel(
                apiRepository = get(),
                dataStore = get(),
            )
        }

        viewModel {
            // VerifyCodeViewModel receives three repositories and no direct API service or store.
            // Any network or storage access it makes goes through those repositories.
            VerifyCodeViewModel(
                registerRepository = get(),
                verifyCodeRepository = get(),
                thirdPartyRepository = get(),
            )
        }

        viewModel {
            // ForgetPasswordViewModel has a single dependency, passed inline.
            // ResetPasswordViewModel below follows the same pattern.
            ForgetPasswordViewModel(apiRepository = get())
        }

        viewModel {
            // Verifying a forgotten password uses the same `verifyCodeRepository` name as the
            // profile verification screens. If the type is the same, so is the shared instance.
            VerifyForgetPasswordViewModel(
                apiRepository = get(),
                verifyCodeRepository = get(),
            )
        }

        viewModel {
            ResetPasswordViewModel(apiRepository = get())
        }

        viewModel {
            // MyCollectionViewModel, DispatchViewModel and TrackingViewModel take the same two
            // repositories. Each list screen gets its own ViewModel, but they share the repository
            // singletons behind them.
            MyCollectionViewModel(
                packageCollectionRepository = get(),
                favoriteListRepository = get()
            )
        }

        viewModel {
            DispatchViewModel(
                packageCollectionRepository = get(),
                favoriteListRepository = get()
            )
        }

        viewModel {
            TrackingViewModel(
                packageCollectionRepository = get(),
                favoriteListRepository = get()
            )
        }

        viewModel {
            // ThirdPartyBindingViewModel is given the API service and store directly rather than
            // ThirdPartyRepository. Binding state it keeps in the ViewModel is not shared through
            // that repository.
            ThirdPartyBindingViewModel(
                apiRepository = get(),
                dataStore = get()
            )
        }

        viewModel {
            // PackageContactViewModel takes the same three dependencies as ContactViewModel above.
            // Support screens opened from a package and from the member center resolve the same
            // singletons.
            PackageContactViewModel(
                apiRepository = get(),
                dataStore = get(),
                userDataManager = get()
            )
        }

        // 集運(Brivevex)包裹
        viewModel {
            // `brivevexRepository` is resolved by its declared type. When that type is
            // BrivevexOrderRepository, this screen and BrivevexInvoiceViewModel share one order
            // repository.
            BrivevexPackageViewModel(
                packageCollectionRepository = get(),
                brivevexRepository = get()
            )
        }

        // 集運(Brivevex)列表
        viewModel {
            // BrivevexHistoryViewModel takes the API service and store directly rather than
            // BrivevexOrderRepository. This differs from BrivevexPackageViewModel and
            // BrivevexInvoiceViewModel, which take BrivevexOrderRepository.
            BrivevexHistoryViewModel(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 集運(Brivevex)包裹資訊
        viewModel {
            // The packageCollectionRepository here is the same ShipStatusRepository instance used
            // by the tracking and Brivevex package screens.
            PackageInfoSettingViewModel(
                userDataManager = get(),
                apiRepository = get(),
                dataStore = get(),
                packageCollectionRepository = get()
            )
        }

        // 集運(Brivevex)發票列表
        viewModel {
            // BrivevexInvoiceViewModel pairs the Brivevex repository with `userDataManager`. Both
            // are resolved when the invoice screen first requests its ViewModel.
            BrivevexInvoiceViewModel(
                brivevexRepository = get(),
                userDataManager = get()
            )
        }

    }

    // 提供 Model 依賴
    val modelModule = module {

        // 提供接口
        single<ShopMoreApiService> { ShopMoreApiService() }

        // 提供取得資料管道
        single<PreferencesRepository> { PreferencesRepository(androidContext()) }

        // 提供管理全域資料
        single<UserDataManager> {
            // UserDataManager's two arguments are resolved from the definitions in this module
            // when it is first looked up. As a `single`, it is then handed to every ViewModel that
            // resolves its type.
            UserDataManager(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 通知
        single<NotificationRepository> {
            // NotificationRepository, AccountVerifyRepository, AdBannerRepository,
            // CouponRepository and BrivevexOrderRepository all pass the same two argument names,
            // `apiRepository` and `dataStore`. Each is built lazily, on first request.
            NotificationRepository(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 帳號驗證
        single<AccountVerifyRepository> {
            AccountVerifyRepository(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 帳號註冊
        single<MemberRepository> { MemberRepository(apiRepository = get()) }

        // 第三方帳號登入(登入)
        single<ThirdPartyRepository> {
            // ThirdPartyRepository is a `single`. Any state it holds between the login and binding
            // steps therefore lasts as long as the Koin context, not as long as a single screen.
            ThirdPartyRepository(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 登入
        single<EncryptedLoginStore> { EncryptedLoginStore(dataStoreRepository = get()) }
        // LoginRepository takes `apiRepository` and `dataStore`, while EncryptedLoginStore on the
        // line above takes only `dataStoreRepository`. Both are created on first lookup.
        single<LoginRepository> { LoginRepository(apiRepository = get(), dataStore = get()) }

        //單號存取
        single<TrackingFavoriteRepository> {
            // TrackingFavoriteRepository resolves `packageCollectionRepository` although
            // ShipStatusRepository is declared after it. This works because Koin looks up
            // definitions lazily, when the factory runs, so their order inside a module does not
            // matter.
            TrackingFavoriteRepository(
                apiRepository = get(),
                dataStore = get(),
                packageCollectionRepository = get()
            )
        }
        single<ShipStatusRepository> {
            // ShipStatusRepository is built once. When it is reached first through
            // TrackingFavoriteRepository, it is created during that repository's construction and
            // then reused for every later request.
            ShipStatusRepository(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 提供廣告
        single<AdBannerRepository> {
            // AdBannerRepository is resolved for TrackPackageViewModel's `adRepository` argument
            // when that parameter's type is AdBannerRepository.
            AdBannerRepository(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 提供優惠券
        single<CouponRepository> {
            CouponRepository(
                apiRepository = get(),
                dataStore = get()
            )
        }

        // 提供集運(Brivevex)
        single<BrivevexOrderRepository> {
            // BrivevexOrderRepository is the last definition in modelModule. Like the others, it
            // is registered here but constructed only when a Brivevex screen first resolves it.
            BrivevexOrderRepository(
                apiRepository = get(),
                dataStore = get()
            )
        }

    }

}
