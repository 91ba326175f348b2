package com.rennera.shopmore.repository

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.google.gson.Gson
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Keeps the account and password for fingerprint login, encrypted with AES/GCM: the cipher text
 * under keyFingerPrintLoginPassData, its IV under keyFingerPrintLoginIv. The AES key stays in the
 * Android Keystore under KEY_ALIAS and never leaves it.
 */
class EncryptedLoginStore(private val dataStoreRepository: PreferencesRepository) {

    suspend fun storeEncryptData(account: String, password: String) {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val passData = cipher.doFinal(Gson().toJson(PassData(account, password)).toByteArray())
        dataStoreRepository.saveFingerPrintLoginPassData(Base64.encodeToString(passData, Base64.NO_WRAP))
        dataStoreRepository.saveFingerPrintLoginIv(Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
    }

    /**
     * Returns (account, password) as stored by storeEncryptData.
     */
    suspend fun getDecryptData(): PassData {
        val passData = Base64.decode(dataStoreRepository.getFingerPrintLoginPassData.first(), Base64.NO_WRAP)
        val iv = Base64.decode(dataStoreRepository.getFingerPrintLoginIv.first(), Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(TAG_LENGTH, iv))
        return Gson().fromJson(String(cipher.doFinal(passData)), PassData::class.java)
    }

    private fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply { init(spec) }.generateKey()
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val TAG_LENGTH = 128
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "fingerPrintLoginKey"
    }
}
