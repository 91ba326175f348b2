/*
 * Holds discount screen state in a StateFlow that starts as Idle and switches to DiscountNews when
 * the user data manager already holds ad banners.
 */
package app.discount

import androidx.lifecycle.ViewModel
import com.rennera.shopmore.data.UserDataManager
import com.rennera.shopmore_api.model.api.ShopMoreApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DiscountViewModel(val apiRepository: ShopMoreApiService, private val userDataManager: UserDataManager) :
    ViewModel() {
    private val _state = MutableStateFlow<DiscountState>(DiscountState.Idle)
    val uiState: StateFlow<DiscountState>
        get() = _state

    fun refreshAd()
    {

    }

    fun getNewsList()
    {
        // An empty ad list leaves the current state unchanged, so observers keep Idle or the
        // earlier news.
        if(userDataManager.adData.isNotEmpty())
            _state.value = DiscountState.DiscountNews(userDataManager.adData)
    }
}
