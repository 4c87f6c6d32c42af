/*
 * Lets the user fill in the option steps for one game before submitting an estimate. The game id
 * from the launch intent drives a view-model request whose result fills the step list. The commit
 * button stays disabled until every required step has a value, and this is checked again whenever
 * a "base_info" event arrives or a choice popup closes. Tapping a multi-choice step opens a bottom
 * popup, and closing it can chain to the next unanswered one. Confirming the submit caches the
 * loaded goods info and opens the estimating screen.
 */
package com.account.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.account.base.base.BaseVMBActivity
import com.account.base.bean.AddsGoodsInfoBean
import com.account.base.bean.EventBean
import com.account.base.dialog.CommonV1Dialog
import com.account.base.ext.hideLoading
import com.account.base.help.CacheManager
import com.account.base.utils.OnMultiClickListener
import com.account.home.R
import com.account.home.activity.estimating.EstimatingActivity
import com.account.home.adapter.StepOptionsAdapter
import com.account.home.databinding.ActivitySelectOptionBinding
import com.account.home.pop.GameOptionsBottomPop
import com.account.home.pop.ImagePopUp
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectOptionActivity :
    BaseVMBActivity<SelectOptionViewModel, ActivitySelectOptionBinding>(R.layout.activity_select_option) {
    companion object {
        /**
         * Passes the game id and name as the "gameId" and "gameName" extras, which initView reads
         * back.
         */
        fun launch(context: Context, gameId: Int, gameName: String) {
            context.startActivity(Intent(context, SelectOptionActivity::class.java).apply {
                putExtra("gameId", gameId)
                putExtra("gameName", gameName)
            })
        }
    }

    private var mGameId = 0
    private var mGameName = ""

    private var mAdapter = StepOptionsAdapter()
    private var goodsBean: AddsGoodsInfoBean? = null

    override fun createObserve() {
        super.createObserve()

        // Each result hides the loading indicator, keeps the bean for submit and replaces the
        // adapter's list with its first-step entries.
        mViewModel.goodsInfoValue.observe(this) {
            hideLoading()
            goodsBean = it
            mAdapter.setNewInstance(it.stepOne)
        }
    }

    /**
     * The event bus calls this on the main thread for every EventBean, but only the "base_info"
     * type checks the commit button again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        if (bean.type == "base_info") {
            canClick()
        }
    }

    private fun canClick() {
        if (checkBaseInfo()) {
            mBinding.tvCommit.isEnabled = true
            mBinding.tvCommit.alpha = 1f
        } else {
            mBinding.tvCommit.isEnabled = false
            mBinding.tvCommit.alpha = 0.5f
        }
    }

    /**
     * Returns false at the first required step that is still empty. A mode 1 step needs a
     * non-blank value in its first item, and a mode 2 step needs at least one item with selected
     * == 1. Steps with a null item list, another mode, or an is_required other than 1 never block.
     * A null data list counts as complete. Example: a required mode 2 step whose three items all
     * have selected 0 returns false.
     */
    private fun checkBaseInfo(): Boolean {
        mAdapter.data?.let {
            it.forEach { bean ->
                if (bean.is_required == 1) {
                    if (bean.itemValueList != null) {
                        if (bean.mode == 1) {
                            if (bean.itemValueList?.get(0)?.value
                                    .isNullOrBlank()
                            ) return false
                        }
                        if (bean.mode == 2) {
                            var canNext = false
                            bean.itemValueList!!.forEach { itemValue ->
                                if (itemValue.selected == 1) {
                                    canNext = true
                                }
                            }
                            if (!canNext) {
                                return false
                            }
                        }
                    }
                }
            }
            return true
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBinding.titleLayout.setTitleText("选择游戏")
        mBinding.tvCommit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                CommonV1Dialog.Builder(this@SelectOptionActivity)
                    .setTitle("是否确认提交估价")
                    .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
                    .setConfirm("确认", object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {

                            // Stores the loaded info over the empty bean cached at start; if
                            // loading never finished, goodsBean is null and the empty bean stays.
                            goodsBean?.let {
                                CacheManager.saveAddsGoodsInfo(it)
                            }
                            EstimatingActivity.launch(
                                this@SelectOptionActivity,
                                mGameId
                            )
                        }
                    })
                    .create()
                    .show()
            }
        })
        // Replaces any goods info cached earlier with an empty bean before this game's data loads.
        CacheManager.saveAddsGoodsInfo(AddsGoodsInfoBean())

        intent?.let {
            // A missing id falls back to 0, which is then sent as "0" to the request.
            mGameId = it.getIntExtra("gameId", 0)
        }
        intent?.let {
            it.getStringExtra("gameName")?.let { name ->
                mGameName = name
                mBinding.tvSelectGame.text = name
            }
        }
        // Disabled explicitly because checkBaseInfo would pass on the list, which stays empty
        // until the request returns.
        mBinding.tvCommit.isEnabled = false
        mBinding.tvCommit.alpha = 0.5f
        mViewModel.getAddsGoodsInfo(mGameId.toString())

        initRecycle()
    }

    private fun initRecycle() {
        mBinding.rvBaseInfo.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter.apply {
                // Tapping a step's explain view builds an image popup from that step's img, and
                // only when img is non-null.
                addChildClickViewIds(R.id.tv_explain)
                setOnItemChildClickListener { adapter, view, position ->
                    (adapter.data[position] as AddsGoodsInfoBean.StepOne).img?.let {
                        ImagePopUp(this@SelectOptionActivity, it)
                    }
                }

                // Only mode 2 rows react to a row tap.
                setOnItemClickListener { adapter, view, position ->
                    if ((adapter.data[position] as AddsGoodsInfoBean.StepOne).mode == 2)
                        this@SelectOptionActivity.showSelectPop(
                            position,
                            adapter.data as MutableList<AddsGoodsInfoBean.StepOne>
                        )
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Opens the choice popup for the step at position. If that step is not mode 2, the method
     * moves on to the next index until it finds a mode 2 step or passes the end, where nothing
     * happens. Example: with modes [1, 2] and position 0, the call moves to 1 and opens that
     * step's popup.
     */
    private fun showSelectPop(
        position: Int,
        list: MutableList<AddsGoodsInfoBean.StepOne>
    ) {
        when {
            position >= list.size -> {
            }
            list[position].mode == 2 -> {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            // Redraws the rows so the new choice shows, then checks the commit
                            // button again before any chaining.
                            mAdapter.notifyDataSetChanged()
                            canClick()

                            // Once something is picked, open the next multi-choice step that has no selection yet
                            list[position].itemValueList?.let {
                                val selectList =
                                    it.filter { itemValueListBean -> itemValueListBean.selected == 1 }
                                // Chaining happens only if the closed step now has a choice. It
                                // opens the first later mode 2 step with no selected item and
                                // returns, so only one popup is open at a time. Example: closing
                                // step 1 with a pick skips a step 2 that already has one and opens
                                // step 3. A later step with a null item list is never opened this
                                // way.
                                if (selectList.isNotEmpty() && position < list.size) {
                                    list.forEachIndexed { index, stepOneBean ->
                                        if (index <= position) return@forEachIndexed
                                        if (stepOneBean.mode == 2) {
                                            if (list[index].itemValueList
                                                    ?.any { itemValueListBean -> itemValueListBean.selected == 1 } == false
                                            ) {
                                                showSelectPop(index, list)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                    .autoOpenSoftInput(false)
                    .asCustom(
                        list[position].name?.let {
                            list[position].itemValueList?.let { valueList ->
                                GameOptionsBottomPop(
                                    this
                                )
                                    .with(
                                        it,
                                        list[position].is_multi_select == 0,
                                        valueList
                                    )
                            }
                        }
                    )
                    .show()
            }
            else -> {
                showSelectPop(position + 1, list)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
