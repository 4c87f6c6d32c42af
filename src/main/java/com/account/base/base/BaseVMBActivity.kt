/*
 * Sets up a data-binding activity whose ViewModel type is read from the first generic argument,
 * then wires shared request-error and login observers. onCreate fixes the order of steps. The
 * ViewModel must exist before the binding stores it and before createObserve reads its LiveData,
 * and mBinding must exist before the status-bar padding touches its root. Each activity joins
 * AppManager on create and leaves it on destroy. Subclasses tune the status bar through
 * setFullScreen and isSetStatusMargin, and react to failures by overriding requestError.
 */
package com.account.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.account.base.BaseApplication
import com.account.base.R
import com.account.base.bean.EventBean
import com.account.base.ext.hideLoading
import com.account.base.help.AppManager
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.account.base.help.router.RouterManager
import com.account.base.utils.AppUtil
import com.account.base.utils.StatusBarUtil
import com.account.base.utils.ToastManager
import com.umeng.commonsdk.UMConfigure
import com.account.base.BR
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.greenrobot.eventbus.EventBus

abstract class BaseVMBActivity<VM : BaseViewModel, B : ViewDataBinding>(private val contentViewResId: Int) :
    AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mBinding: B
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the default true, setNoStatus is applied; overriding setFullScreen to return false
        // selects the immersion style instead.
        if (setFullScreen()){
            StatusBarUtil.setNoStatus(this)
        }else{
            StatusBarUtil.setImmersionStatus(this)
        }
        AppManager.getInstance().addActivity(this)
        StatusBarUtil.setStatusBarLightMode(this)
        initViewModel()
        initDataBinding()
        createObserve()
        initView(savedInstanceState)
        if(isSetStatusMargin()){
            // Runs after initView, so the padding is applied to the root of the already bound
            // layout.
            StatusBarUtil.paddingByStatusBar(mBinding.root)
        }
    }


    open fun isSetStatusMargin(): Boolean{
        return true
    }

    /**
     * 是否全屏
     */
    open fun setFullScreen():Boolean{
        return true
    }

    override fun onDestroy() {
        // Dismisses any loading indicator still shown by an unfinished request before the activity
        // leaves AppManager.
        hideLoading()
        AppManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    open fun createObserve() {
        //请求异常
        mViewModel.exception.observe(this, Observer {
            requestError(it.message)
            // Timeouts show request_time_out, and connect or unknown-host failures show
            // network_error. Any other exception shows its own message, or response_error when
            // that message is null.
            if (it is SocketTimeoutException) {
                ToastManager.getInstance()?.showToast(getString(R.string.request_time_out), 0)
            } else if (it is ConnectException || it is UnknownHostException) {
                ToastManager.getInstance()?.showToast(getString(R.string.network_error), 0)
            } else {
                ToastManager.getInstance()?.showToast(it?.message ?: getString(R.string.response_error), 0)
            }
        })

        //错误消息的实体类
        mViewModel.errorResponse.observe(this, Observer {
            // status_code is compared as the string "401". The flag set here makes a later
            // successful login in the loginValue observer reopen the main activity, and the sticky
            // false event is kept for subscribers that register later.
            if(it?.status_code=="401"){
                //非正常退出
                CacheManager.is401ErrorLogin = true
                UserManager.logout()
                CacheManager.isAgreePrivacy = false
                EventBus.getDefault().postSticky(EventBean("is_login_success", false))
                EventBus.getDefault().post(EventBean("login", true))
            }
            requestError(it?.message)
            it?.message?.let { msg -> ToastManager.getInstance()?.showToast(msg, 0) }
        })
        //当前App登录
        BaseApplication.appViewModel.loginValue.observe(this, Observer {user->
            if(user!=null){
                UserManager.saveUser(user)
                UserManager.saveToken(user.current_token)
                UserManager.storeIdVerify(user.is_certified)
                UserManager.saveImToken(user.rongcloud_token)
            }
            //友盟注册
            UMConfigure.init(this@BaseVMBActivity, resources.getString(R.string.um_key), AppUtil.getWalleChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
            UMConfigure.getOaid(this@BaseVMBActivity) { o -> CacheManager.oaid = o }
            // The IMEI is only requested while no value is cached.
            if (CacheManager.imei == null) {
                AppUtil.getImei(this@BaseVMBActivity)
            }
            BaseApplication.hasUploadAction = false
            EventBus.getDefault().postSticky(EventBean("is_login_success", true))
            if(CacheManager.is401ErrorLogin){
                // The flag is cleared before navigating, so only the first activity to handle this
                // login opens the main screen.
                CacheManager.is401ErrorLogin = false
                //已是登录状态返回到首页
                RouterManager.getInstance().openMainActivity(0, this)
            }
        })

        //当前APP登录失败
        BaseApplication.appViewModel.loginError.observe(this, Observer {
            requestError(it?.message)
            it?.message?.let { msg -> ToastManager.getInstance()?.showToast(msg, 0) }
        })
    }

    /**
     * The default only hides loading; overrides that skip super must hide it themselves.
     */
    open fun requestError(msg: String?) {
        hideLoading()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    private fun initDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, contentViewResId)
        // Setting the lifecycle owner lets LiveData used in layout expressions refresh the views.
        mBinding.lifecycleOwner = this
        mBinding.setVariable(BR.viewModel, mViewModel)
    }

    private fun initViewModel() {
        //泛型的第一个参数即为ViewModel类型
        val type = javaClass.genericSuperclass as ParameterizedType
        // This needs the concrete subclass to extend BaseVMBActivity directly with a concrete
        // ViewModel class as the first type argument; otherwise the casts fail.
        val modelClass = type.actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(modelClass)
        // start runs on every onCreate, including recreation, even though the provider returns the
        // retained instance.
        mViewModel.start()
    }

}
