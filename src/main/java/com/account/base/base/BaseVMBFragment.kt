/*
 * Base for fragments that pair a data binding layout with a view model found by reflection.
 * onCreate creates the view model from the first type argument, starts it and registers the error
 * observers. onCreateView inflates the binding and hands it the view model, and onViewCreated then
 * calls initView. lazyLoadData runs once per view: the first time the fragment is both resumed and
 * not hidden, and again after the view is recreated. Failed requests and error answers from the
 * view model both end in requestError and a toast, and a 401 answer also ends the session.
 */
package com.account.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.account.base.BR
import com.account.base.R
import com.account.base.bean.EventBean
import com.account.base.ext.hideLoading
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.account.base.utils.ToastManager
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The fragment twin of BaseVMBActivity: layoutId must be a data binding layout, and VM must be the
 * first type argument.
 */
abstract class BaseVMBFragment<VM : BaseViewModel, B : ViewDataBinding>(private val layoutId: Int) :
    Fragment() {
    lateinit var mViewModel: VM
    lateinit var mBinding: B
    /**
     * Whether lazyLoadData has run for the current view; onDestroyView clears it.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // genericSuperclass is the direct superclass, so the concrete fragment must extend
        // BaseVMBFragment directly with its type arguments written out, or this cast fails.
        val type = javaClass.genericSuperclass as ParameterizedType
        // The provider is scoped to this fragment, so the same view model outlives a recreated
        // view.
        mViewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        mViewModel.start()
        // Observed once for the fragment's life, so a new view does not add observers again.
        createObserve()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Tied to the view's lifecycle rather than the fragment's, so LiveData in the layout stops
        // updating once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(BR.viewModel, mViewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        lazyLoadOnce()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a resumed fragment loads here; one shown while paused waits for onResume. For
        // example, a fragment added hidden resumes with loaded still false, then loads when it is
        // shown.
        if (isResumed) lazyLoadOnce()
    }

    private fun lazyLoadOnce() {
        if (!loaded && !isHidden) {
            loaded = true
            lazyLoadData()
        }
    }

    abstract fun initView()

    /**
     * Runs the first time the view is shown.
     */
    open fun lazyLoadData() {}

    open fun createObserve() {
        mViewModel.exception.observe(this) {
            requestError(it.message)
            if (it is SocketTimeoutException) {
                ToastManager.getInstance().showToast(getString(R.string.request_time_out), 0)
            } else if (it is ConnectException || it is UnknownHostException) {
                ToastManager.getInstance().showToast(getString(R.string.network_error), 0)
            } else {
                ToastManager.getInstance().showToast(it.message ?: getString(R.string.response_error), 0)
            }
        }
        mViewModel.errorResponse.observe(this) {
            // On a 401 the session is cleared, as in BaseVMBActivity.
            if (it?.status_code == "401") {
                // The flag is set before logout, because logout clears only the user preferences
                // and not these cache settings. The sticky event also reaches subscribers that
                // register later.
                CacheManager.is401ErrorLogin = true
                UserManager.logout()
                CacheManager.isAgreePrivacy = false
                EventBus.getDefault().postSticky(EventBean("is_login_success", false))
                EventBus.getDefault().post(EventBean("login", true))
            }
            // A null answer still hides the loading indicator; only a non-null message is toasted.
            requestError(it?.message)
            it?.message?.let { msg -> ToastManager.getInstance().showToast(msg, 0) }
        }
    }

    /**
     * Overrides should call super so the loading indicator is still hidden on every error path.
     */
    open fun requestError(msg: String?) {
        hideLoading()
    }
}
