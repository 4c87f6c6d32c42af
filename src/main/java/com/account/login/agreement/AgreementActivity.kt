/*
 * Shows an agreement text picked by a type string: launch puts the type in the Intent, initView
 * reads it back and calls getConfig, and createObserve renders the resulting ConfigBean. Opening
 * the screen through the ARouter path skips launch, so the type extra may be missing.
 */
package com.account.login.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.account.base.base.BaseVMBActivity
import com.account.login.R
import com.account.login.databinding.ActivityAgreementBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/ModuleLogin/AgreementActivity")
class AgreementActivity : BaseVMBActivity<AgreementViewModel, ActivityAgreementBinding>
    (R.layout.activity_agreement) {

    private var type: String? = ""

    override fun createObserve() {
        super.createObserve()

        mViewModel.configValue.observe(this) {
            it.content?.let {
                // Parsed as HTML so that markup in the config content shows as formatted text.
                mBinding.tvContent.text = Html.fromHtml(it)
            }

            it.name?.let {
                mBinding.titleLayout.setTitleText(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so getConfig still runs.
        type = intent.getStringExtra("type")?:""

        mViewModel.getConfig(type?:"")
    }


    companion object {

        fun launch(context: Context, type: String) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }
}
