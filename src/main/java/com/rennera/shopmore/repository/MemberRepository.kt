/*
 * Wraps the member account-existence check and the registration call of ShopMoreApiService in cold
 * flows of Resource states. Each collection first emits loading, then a success, fail or error
 * result. Nothing is shared between the two methods besides the injected service.
 */
package com.rennera.shopmore.repository

import brivevex.model.Resource
import com.rennera.shopmore_api.data.Regist
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MemberRepository(
    val apiRepository: ShopMoreApiService,
) {
    fun checkAccountIsExist(
        account: String
    ): Flow<Resource<Unit>> = flow {
        try {
            emit(Resource.loading(null))
            val response = apiRepository.postCheckMemberAccountIsExist(
                account = account
            )
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else {
                emit(Resource.fail("",null))
            }
        } catch (e: Exception) {
            // Any exception thrown by the API call becomes an error Resource. It carries the
            // exception message, or a fixed fallback text when that message is null.
            emit(Resource.error(e.message?: "Error Occurred!",null))
        }
    }
    fun postRegister(
        regist: Regist
    ): Flow<Resource<Unit>> = flow {
        try {
            emit(Resource.loading(null))
            val response = apiRepository.postRegisterApi(regist = regist)
            // A non-successful response emits fail with the server's errorMessage, whether the
            // status is 400 or any other code.
            if (response.isSuccess) {
                emit(Resource.success(null))
            } else if (response.statusCode == 400) {
                emit(Resource.fail(response.errorMessage,null))
            } else {
                emit(Resource.fail(response.errorMessage, null))
            }
        } catch (e: Exception) {
            emit(Resource.error(e.message?: "Error Occurred!",null))
        }
    }
}
