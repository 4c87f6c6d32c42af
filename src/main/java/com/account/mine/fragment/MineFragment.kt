/*
 * Shows the user's profile header, a flipping strip of evaluation notices and a paged,
 * pull-to-refresh list of the user's past account estimates. updateChange is the entry point and
 * runs on resume, when the fragment is shown again and on a login-success event. It either fills
 * the header and asks the view model for notices and page 1, or resets the screen to its
 * logged-out state. Results arrive through two view-model LiveData observers. The shared page
 * field tells the list observer whether a result replaces the list or extends it.
 */
package com.account.mine.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cc.shinichi.library.ImagePreview

import com.account.base.base.BaseVMBFragment
import com.account.base.bean.EventBean
import com.account.base.bean.UserEvaluateBean
import com.account.base.help.UserManager
import com.account.base.help.router.RouterManager
import com.account.base.utils.ImageUtils
import com.account.base.utils.OnMultiClickListener
import com.account.base.utils.OneKeyLoginUtil
import com.account.mine.R
import com.account.mine.activity.SettingActivity
import com.account.mine.adapter.EstimateListAdapter
import com.account.mine.databinding.FragmentMineBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment :
    BaseVMBFragment<MineViewModel, FragmentMineBinding>(R.layout.fragment_mine) {

    private val mAdapter: EstimateListAdapter by lazy { EstimateListAdapter() }

    /**
     * Page last requested, starting at 1. refreshData resets it and loadMoreData advances it
     * before each request, and the list observer reads it to choose between replacing and
     * appending.
     */
    private var page = 1

    companion object {
        fun newInstance() = MineFragment()
    }

    override fun initView() {
        // Unregistered in onDestroyView, so the subscription lasts as long as the view; getEvent
        // only receives login success while this registration holds.
        EventBus.getDefault().register(this)

        mBinding.tvToEstimate.setOnClickListener(clickListener)
        mBinding.ivHead.setOnClickListener(clickListener)
        mBinding.clTop.setOnClickListener(clickListener)
        mBinding.ivSetting.setOnClickListener(clickListener)

        mBinding.srlRecord.setOnRefreshListener { refreshData() }
        mBinding.srlRecord.setOnLoadMoreListener { loadMoreData() }

        initRecycle()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.userEvaluateListValue.observe(this) { list ->
            if (page == 1) {
                if (list.isNullOrEmpty()) {
                    mBinding.llNoRecord.visibility = View.VISIBLE
                    mBinding.srlRecord.visibility = View.GONE
                } else {
                    mBinding.llNoRecord.visibility = View.GONE
                    mBinding.srlRecord.visibility = View.VISIBLE
                }
                mBinding.srlRecord.finishRefresh()
                mAdapter.setNewInstance(list)
            } else {
                mBinding.srlRecord.finishLoadMore()
                mAdapter.addData(list)
            }
            // A page shorter than 20 items means there is nothing more to load
            if (list.isNullOrEmpty() || list.size < 20) {
                // Only refreshData turns this back on, so if page 2 returns 7 items, load more
                // stays off until the next pull to refresh.
                mBinding.srlRecord.setEnableLoadMore(false)
            }
        }

        mViewModel.evaluateNoticeListValue.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.clLetters.isVisible = false
            } else {
                mBinding.clLetters.isVisible = true
                createViewFlipper(it)
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun createViewFlipper(list: MutableList<String>) {
        mBinding.viewFlipper?.let {
            // Clearing first means a repeated notice result rebuilds the pages instead of stacking
            // duplicates behind the old ones.
            it.removeAllViews()
            it.setInAnimation(it.context, R.anim.flipper_bottom_in)
            it.setOutAnimation(it.context, R.anim.flipper_top_out)
            for (str in list) {
                val tv = TextView(it.context)
                tv.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                tv.textSize = 12f
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.setTextColor(tv.context.resources.getColor(R.color.color_444))
                // One line ellipsized at the end, so each notice fills exactly one flipper page.
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.text = str
                it.addView(tv)
            }
            it.startFlipping()
        }
    }

    private fun initRecycle() {
        mBinding.rvRecord.layoutManager = LinearLayoutManager(mBinding.rvRecord.context)
        // Only tv_status taps reach the child-click listener below; tapping elsewhere on a row
        // does not open the report.
        mAdapter.addChildClickViewIds(R.id.tv_status)
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.data[position] as UserEvaluateBean
            // The report route needs both the id and the price, so a row lacking either does
            // nothing when tapped.
            if (data.id != null && data.evaluate_price != null) {
                RouterManager.getInstance()
                    .openEstimateReportActivity(data.id!!, data.evaluate_price!!)
            }
        }
        mBinding.rvRecord.adapter = mAdapter
    }

    private fun updateChange() {
        if (UserManager.isLogin()) {
            initUserData()
            mViewModel.getEvaluateNotice()
            refreshData()
        } else {
            // Logged out: the default head image, a placeholder name and the login tips are shown,
            // and both the record list and the notice strip are hidden behind the empty view.
            context?.let {
                ImageUtils.loadLocalImageWithCircle(it, R.mipmap.ic_head, mBinding.ivHead)
            }
            mBinding.tvName.text = "未登录"
            mBinding.tvId.text = context?.resources?.getString(R.string.mine_login_tips)

            mBinding.llNoRecord.visibility = View.VISIBLE
            mBinding.srlRecord.visibility = View.GONE
            mBinding.clLetters.isVisible = false
        }
    }

    private fun initUserData() {
        UserManager.getUser()?.let {
            val userHead = it.avatar
            context?.let { ctx ->
                ImageUtils.loadImageWithCirclePlace(ctx, userHead, R.mipmap.ic_head, mBinding.ivHead)
            }
            val userName = it.nickname
            mBinding.tvName.text = userName
            val userId = it.id
            mBinding.tvId.text = "ID:$userId"
        }
    }

    private fun refreshData() {
        page = 1
        // Re-enabled here because the observer may have switched load more off after an earlier
        // short page.
        mBinding.srlRecord.setEnableLoadMore(true)
        mViewModel.getUserEvaluateList(page)
    }

    private fun loadMoreData() {
        // Advanced before the request; requestError steps it back if this load fails, so a failed
        // page 3 leaves page at 2 and the next pull asks for page 3 again.
        page++
        mViewModel.getUserEvaluateList(page)
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            // When logged in, a tap on the head previews the avatar; when logged out, the head,
            // the top bar and the settings icon all start the login flow.
            when (v?.id) {
                R.id.tv_to_estimate ->
                    RouterManager.getInstance().openMainActivity(0)

                R.id.iv_head -> {
                    if (UserManager.isLogin()) {
                        UserManager.getUser()?.let {
                            // context ?: return leaves onMultiClick when the fragment has no
                            // context, so no preview is started.
                            ImagePreview.getInstance().setContext(context ?: return)
                                .setIndex(0)
                                .setImage(it.avatar)
                                .setShowDownButton(false).start()
                        }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }

                R.id.cl_top -> {
                    if (!UserManager.isLogin()) {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }

                R.id.iv_setting -> {
                    if (UserManager.isLogin()) {
                        context?.let { SettingActivity.launch(it) }
                    } else {
                        context?.let { OneKeyLoginUtil().toLogin(it) }
                    }
                }
            }
        }
    }

    /**
     * Both calls are made because the failed request may have been either a refresh or a load
     * more; a failed load more gives its page back, so the next one asks for it again.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        if (mBinding.srlRecord.isLoading) page--
        mBinding.srlRecord.finishRefresh()
        mBinding.srlRecord.finishLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        // Only is_login_success is handled; any other event type is ignored.
        when (bean.type) {
            "is_login_success" -> {
                updateChange()
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header, notices and list follow the current login state
        // each time the fragment returns.
        updateChange()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires for hide/show transactions, where onResume is not called again, so
        // the screen is refreshed here as well.
        if (!hidden) {
            updateChange()
        }
    }
}
