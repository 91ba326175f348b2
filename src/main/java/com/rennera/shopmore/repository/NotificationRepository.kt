/*
 * Wraps two notification API calls as cold flows that report progress to collectors through
 * Resource values. Each flow reads the stored user token once, emits loading, makes the call, then
 * emits success, logout on a 401 sent with a non-empty token, or fail otherwise; any thrown
 * exception becomes an error value instead.
 */
package com.rennera.shopmore.repository

import brivevex.model.Resource
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import com.rennera.shopmore_datastore.PreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class NotificationRepository(private val apiRepository:ShopMoreApiService, private val dataStore: PreferencesRepository){

    fun fetchNotificationMessage(messageGroup:Int) = flow {
        try {
            // The token is read before loading is emitted, so if this read throws, collectors get
            // error with no loading before it.
            val userToken = dataStore.getUserToken.first()
            //start
            emit(Resource.loading(null))
            //get body
            val dataToPass = apiRepository.getNotificationMessages(userToken, messageGroup)
            // A 401 counts as logout only when a token was actually sent; with an empty token it
            // falls through to fail.
            if (dataToPass.isSuccess) {
                //success
                emit(Resource.success(dataToPass.response))
            } else if (dataToPass.statusCode == 401 && userToken.isNotEmpty()) {
                //logout
                emit(Resource.logout("", null))
            } else {
                //failed
                emit(Resource.fail(dataToPass.errorMessage, null))
            }
            //end
        } catch (e: Exception) {
            //error
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }

    /**
     * Follows the same sequence as fetchNotificationMessage, but success carries null rather than
     * the response body.
     */
    fun postMessageRead(messageId:String) = flow {
        try {
            val userToken = dataStore.getUserToken.first()
            //start
            emit(Resource.loading(null))
            //get body
            val dataToPass = apiRepository.postNotificationRead(userToken, messageId)
            if (dataToPass.isSuccess) {
                //success
                emit(Resource.success(null))
            } else if (dataToPass.statusCode == 401 && userToken.isNotEmpty()) {
                //logout
                emit(Resource.logout("", null))
            } else {
                //failed
                emit(Resource.fail(dataToPass.errorMessage, null))
            }
            //end
        } catch (e: Exception) {
            //error
            emit(Resource.error(e.message ?: "Error Occurred!", null))
        }
    }
}
