package com.rennera.shopmore.repository

import android.util.Base64
import com.google.gson.Gson
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps the account and password for fingerprint login, encrypted with AES/GCM: the cipher text
 * under keyFingerPrintLoginPassData, its IV under keyFingerPrintLoginIv, the AES key under
 * keyFingerPrintLoginKey.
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

    private suspend fun getOrCreateKey(): SecretKey {
        val stored = dataStoreRepository.getFingerPrintLoginKey.first()
        if (stored.isNotEmpty()) {
            return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        }
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        dataStoreRepository.saveFingerPrintLoginKey(Base64.encodeToString(key.encoded, Base64.NO_WRAP))
        return key
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val TAG_LENGTH = 128
    }
}
