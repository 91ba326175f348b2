/*
 * Each helper reads one fixed key through the class-typed getter added in API 33, so the value
 * comes back as the named class, or null when the key is absent. Callers must have stored values
 * under exactly these key strings, and several helpers return Object, leaving the cast to the
 * caller.
 */
package com.rennera.shopmore.util;

import brivevex.model.AccountType;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import android.window.OnBackInvokedCallback;

import com.rennera.shopmore.data.BrivevexTrackPackage;
import com.rennera.shopmore_api.data.AdBanner;
import com.rennera.shopmore_api.data.Regist;
import com.rennera.third_party_login.LoginProvider;

import java.io.Serializable;
import java.util.ArrayList;

// Typed intent and bundle accessors that need API 33.
public abstract class BundleExtras
{
    public static Serializable getForgetPasswordType(Intent intent)
    {
        return intent.getSerializableExtra("forgetPasswordType", AccountType.class);
    }

    public static Serializable getThirdPartyType(Bundle bundle)
    {
        return bundle.getSerializable("ThirdPartyType", LoginProvider.class);
    }

    /**
     * Typed as Object although the getter is asked for an AdBanner, so callers cast the result.
     */
    public static Object getAdBanner(Bundle bundle)
    {
        return bundle.getParcelable("ad_data", AdBanner.class);
    }

    public static ArrayList<BrivevexTrackPackage> getCheckList(Bundle bundle)
    {
        return bundle.getParcelableArrayList("checkList", BrivevexTrackPackage.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback)
    {
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT, so the callback is registered
        // with default ordering among other back callbacks.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static Object getRegisterData(Bundle bundle)
    {
        return bundle.getParcelable("registerData", Regist.class);
    }

    public static Object getProfilePictureUri(Bundle bundle)
    {
        // Uses the key string of the Google identity library for the profile picture Uri.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
