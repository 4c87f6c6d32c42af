/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. Refresh,
 * load-more, resume, unhide and a successful login each set page and request that page from the
 * view model. The observer reads page to choose between replacing and appending the list, so page
 * must be set before the request goes out. EventBus registration starts in initView and ends in
 * onDestroyView.
 */
package com.account.message.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.account.base.base.BaseVMBFragment
import com.account.base.bean.EventBean
import com.account.base.bean.UserMessageBean
import com.account.base.help.UserManager
import com.account.base.utils.SchemaUtil
import com.account.base.widgets.EmptyView
import com.account.message.R
import com.account.message.adapter.MessageAdapter
import com.account.message.databinding.FragmentMessageBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment :
    BaseVMBFragment<MessageViewModel, FragmentMessageBinding>(R.layout.fragment_message) {
    /**
     * Null until lazyLoadData builds it, so the observer and the login event skip list updates
     * before then.
     */
    private var mAdapter: MessageAdapter? = null
    /**
     * One-based page number of the latest request.
     */
    private var page = 1
    override fun initView() {
        EventBus.getDefault().register(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.srlMessage.apply {
            setOnRefreshListener {
                page = 1
                // Load-more may have been switched off by an earlier short page, so a refresh
                // turns it back on.
                setEnableLoadMore(true)
                mViewModel.getUserMessage(page)
            }
            setOnLoadMoreListener {
                // For example, with pages 1 and 2 shown, this asks for page 3, and the observer
                // appends it because page is not 1.
                page++
                mViewModel.getUserMessage(page)
            }
        }
        initRecycle()
    }

    private fun initRecycle(){
        mBinding.rvMessage.layoutManager = LinearLayoutManager(mBinding.rvMessage.context)
        mAdapter = MessageAdapter()
        //设置空布局
        mAdapter!!.setEmptyView(EmptyView(mBinding.rvMessage.context, null))
        mBinding.rvMessage.adapter = mAdapter

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val messageBean = adapter?.data?.get(position) as UserMessageBean
            messageBean.let { bean ->
                bean.skip_type?.let {
                    // All three handled skip types open the url the same way. Any other value, or
                    // a null url, does nothing.
                    when(it){
                        "0"->{
                            bean.url?.let {
                                SchemaUtil().startIntent(mBinding.rvMessage.context,it)
                            }
                        }
                        "1"->{
                            bean.url?.let {
                                SchemaUtil().startIntent(mBinding.rvMessage.context,it)
                            }
                        }
                        "2"->{
                            bean.url?.let {
                                SchemaUtil().startIntent(mBinding.rvMessage.context,it)
                            }
                        }
                    }

                }
            }

        }

    }

    private fun refreshData(){
        // Only a logged-in user gets a request, so resuming or unhiding while logged out leaves
        // the list as it is.
        if (UserManager.isLogin()) {
            page = 1
            mBinding.srlMessage.setEnableLoadMore(true)
            mViewModel.getUserMessage(page)
        }
    }
    override fun createObserve() {
        super.createObserve()
        mViewModel.userMessageList.observe(this) { list ->
            mAdapter?.let {
                // Page 1 replaces the whole list, and later pages are added to the end.
                if (page == 1) {
                    mBinding.srlMessage.finishRefresh()
                    it.setNewInstance(list)
                } else {
                    mBinding.srlMessage.finishLoadMore()
                    it.addData(list)
                }
                // With ten items per page, a result of 10 keeps load-more on, but 7 items or none
                // switch it off.
                if (list.isNullOrEmpty() || list.size < 10) { //加载数量小于每页数量,停止加载更多
                    mBinding.srlMessage.setEnableLoadMore(false)
                }
            }
            // Posted after every result, even when no adapter exists yet.
            EventBus.getDefault().post(EventBean("check_red_point", true))
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        if (bean.type == "is_login_success") {
            // The event data must be a Boolean, or the cast throws. On false the list is cleared.
            if (bean.data as Boolean) {
                page = 1
                mViewModel.getUserMessage(page)
            } else {
                mAdapter?.setNewInstance(null)
            }
        }
    }
    override fun requestError(msg: String?) {
        super.requestError(msg)
        // The error does not say which action was pending, so both indicators are stopped; a
        // failed load more gives its page back, so the next one asks for it again.
        if (mBinding.srlMessage.isLoading) page--
        mBinding.srlMessage.finishRefresh()
        mBinding.srlMessage.finishLoadMore()
    }

    override fun onDestroyView() {
        // Unregisters here to balance the register in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads page 1 each time the fragment resumes.
        refreshData()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden){
            refreshData()
        }
    }
}
