/*
 * Fetches one page of games of one type through a new DataRepository inside launch. This code sets
 * gameListData only in the success branch, which is what GameSelectFragment observes.
 */
package com.account.home.fragment.gameSelect

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.GameListBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository
import com.account.base.bean.GameListParams

class GameSelectViewModel : BaseViewModel() {

    override fun start() {
    }

    var gameListData: MutableLiveData<MutableList<GameListBean>> = MutableLiveData()

    fun getGameListData(page: Int, type: Int) {
        launch {
            val params = GameListParams(page, type)
            val repository = DataRepository()
            val response = repository.getGameListData(params)
            // Posts response.data as it stands, which may be a short or empty page that the
            // observer uses to stop paging.
            handleRequest(response, onSuccess = { gameListData.value = response.data })
        }
    }
}
