/*
 * Shows a paged four-column grid of games of one type and opens the option screen for a tapped
 * game. initView reads the type argument, builds the adapter and asks the view model for page 1,
 * and each later page is requested by the load-more listener after it bumps page. The observer on
 * gameListData replaces the list for page 1 and appends for any other page, while requestError
 * rolls page back when a load-more fails.
 */
package com.account.home.fragment.gameSelect

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.account.base.base.BaseVMBFragment
import com.account.base.bean.GameListBean
import com.account.base.help.UserManager
import com.account.base.utils.OneKeyLoginUtil
import com.account.home.R
import com.account.home.activity.SelectOptionActivity
import com.account.home.adapter.GameSelectAdapter
import com.account.home.databinding.FragmentGameSelectBinding

class GameSelectFragment : BaseVMBFragment<GameSelectViewModel, FragmentGameSelectBinding>(R.layout.fragment_game_select) {

    /**
     * The observer reads this to choose between replacing and appending, so it has to be updated
     * before each request is sent.
     */
    private var page = 1
    private var type = 1

    private var mAdapter: GameSelectAdapter? = null

    companion object {
        /**
         * Stores type in the arguments bundle; initView reads it back and falls back to 1 when it
         * is missing.
         */
        fun newInstance(type: Int) = GameSelectFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.gameListData.observe(this) {
            if (mAdapter != null) {
                if (page == 1) {
                    mAdapter!!.setNewInstance(it)
                } else {
                    mAdapter!!.addData(it)
                    // Only load-more requests arrive with page above 1, so this stops the spinner
                    // that the load-more listener started.
                    mBinding.srlGameList.finishLoadMore()
                }
                // a page with fewer than 20 items is the last one
                if (it != null && it.size < 20) {
                    mBinding.srlGameList.setEnableLoadMore(false)
                }
            }
        }
    }

    override fun initView() {
        type = arguments?.getInt("type", 1) ?: 1
        mAdapter = GameSelectAdapter().apply {
            // A tap needs a login. A logged-in user goes to SelectOptionActivity with the game's
            // id and name, and anyone else is sent to one-key login. A null name or a fragment
            // without a context drops the tap.
            setOnItemClickListener { adapter, view, position ->
                if (UserManager.isLogin()) {
                    val item = adapter.data[position] as GameListBean
                    val id = item.id
                    val name = item.name ?: return@setOnItemClickListener
                    this@GameSelectFragment.context.let {
                        SelectOptionActivity.launch(it ?: return@setOnItemClickListener, id, name)
                    }
                } else {
                    OneKeyLoginUtil().toLogin(this@GameSelectFragment.context ?: return@setOnItemClickListener)
                }
            }
        }
        mBinding.apply {
            // Only forward paging is wired and pull-to-refresh is off, so nothing sets page back
            // to 1 once it has moved on.
            srlGameList.setEnableRefresh(false)
            srlGameList.setOnLoadMoreListener {
                page++
                requestData()
            }
            rvGameList.layoutManager = GridLayoutManager(rvGameList.context, 4)
            rvGameList.adapter = mAdapter
        }

        // Loads the first page here; each later page goes through requestData from the load-more
        // listener.
        mViewModel.getGameListData(page, type)
    }

    private fun requestData() {
        mViewModel.getGameListData(page, type)
    }

    /**
     * A failed load more gives its page back, so the next one asks for it again.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        // isLoading is true only while a load-more is pending, so a failed first load leaves page
        // at 1.
        if (mBinding.srlGameList.isLoading) page--
        mBinding.srlGameList.finishLoadMore()
    }

}
