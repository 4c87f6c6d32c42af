/*
 * Runs the home screen. On setup it tries to install an APK whose path was cached earlier. It
 * wires five game shortcuts to a login-gated launch of SelectOptionActivity, builds a two-page
 * pager of GameSelectFragment instances linked to a sliding tab bar, and then asks HomeViewModel
 * for home data. When that data arrives through the homeData LiveData observed in createObserve,
 * its version info is compared with the installed version, and an UpdateDialog is shown if the
 * server's version is newer.
 */
package com.account.home.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.account.base.base.BaseVMBFragment
import com.account.base.dialog.UpdateDialog
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.account.base.utils.AppUtil
import com.account.base.utils.OnMultiClickListener
import com.account.base.utils.OneKeyLoginUtil
import com.account.home.R
import com.account.home.activity.SelectOptionActivity
import com.account.home.databinding.FragmentHomeBinding
import com.account.home.fragment.gameSelect.GameSelectFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import java.io.File

class HomeFragment : BaseVMBFragment<HomeViewModel,FragmentHomeBinding>(R.layout.fragment_home) {

    companion object{
        fun newInstance():HomeFragment{
            return HomeFragment()
        }
    }

    /**
     * Tab titles are matched by index to the pages added in initViewPager, so both must keep the
     * same length and order.
     */
    private val mTitles = arrayOf("手游", "端游")

    private val fragments = mutableListOf<Fragment>()

    override fun createObserve() {
        super.createObserve()
        mViewModel.homeData.observe(this){
            it?.versionInfo?.apply versionInfo@{
                // No update prompt is considered unless the server sends non-empty upgrade text.
                if(!upgrade_content.isNullOrEmpty()){
                    context?.apply {
                        // versions are compared part by part as numbers, each part read up to its first non-digit
                        var thisVersion = AppUtil.getAppVersionName(this).split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
                        version?.apply {
                            var updateVersion = split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
                            val lastUpdateVersion = CacheManager.getLastUpdateVersion()
                            // The check runs when the upgrade is forced, or once for each new
                            // server version. The version is cached before comparing, so a
                            // non-forced version that was already seen is not offered again.
                            if(is_force_upgrade ==1 || lastUpdateVersion != this){
                                CacheManager.setLastUpdateVersion(this)
                                // The shorter list is padded with zeros, and the first differing
                                // part decides; only a greater server part shows the dialog. For
                                // example, server "1.10.0" against app "1.9" gives [1,10,0]
                                // against [1,9,0], so 10 beats 9 and the dialog shows; "1.2"
                                // against "1.2.0" has no difference, so nothing shows.
                                if((0 until maxOf(updateVersion.size, thisVersion.size)).map { updateVersion.getOrElse(it) { 0 }.compareTo(thisVersion.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == 1){
                                    activity?.apply {
                                        UpdateDialog(this,this@versionInfo).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(){
        // Any stored path from an earlier update download triggers an install attempt every time
        // the view is set up; exceptions are only printed.
        var oldUpdateFilePath = CacheManager.updateApkFilePath
        if(!oldUpdateFilePath.isNullOrEmpty()){
            try {
                var file = File(oldUpdateFilePath)
                activity?.apply {
                    AppUtil.installApkO(this,file)
                }
            }catch (e :Exception){
                e.printStackTrace()
            }
        }

        mBinding.apply {
            tvGenshin.setOnClickListener(clickListener)
            tvGuangyu.setOnClickListener(clickListener)
            tvKing.setOnClickListener(clickListener)
            tvNaruto.setOnClickListener(clickListener)
            tvPeaceGame.setOnClickListener(clickListener)
        }

        initViewPager()
        mViewModel.getHomeData()
    }

    private fun initViewPager() {
        // Clearing first keeps the list at exactly two pages if this runs again on the same
        // instance.
        fragments.clear()
        fragments.add(GameSelectFragment.newInstance(1))
        fragments.add(GameSelectFragment.newInstance(2))
        mBinding.vpGameList.apply {
            // With the limit equal to the page count, both pages stay alive while swiping instead
            // of being torn down.
            offscreenPageLimit = fragments.size
            adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getCount(): Int = fragments.size

                // Returns the prebuilt instances from the list rather than creating new fragments.
                override fun getItem(position: Int): Fragment = fragments.get(position)

            }
        }
        mBinding.slidingTabLayout.apply {
            setViewPager(mBinding.vpGameList,mTitles)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    onPageSelected(position)
                    setTabTextSize(position)
                }

                override fun onTabReselect(position: Int) {}
            })
        }
        // The initial styling assumes the pager starts on the first tab.
        setTabTextSize(0)
    }

    /**
     * Sets the title at position to 20sp and every other title to 16sp; with no tabs, nothing
     * changes.
     */
    fun setTabTextSize(position: Int){
        val tabCount = mBinding.slidingTabLayout.tabCount
        if(tabCount>0){
            for (index in 0 until tabCount){
                val tabView: TextView = mBinding.slidingTabLayout.getTitleView(index)
                if(position == index){
                    tabView.textSize = 20f
                }else{
                    tabView.textSize = 16f
                }
            }
        }
    }

    /**
     * One listener serves all five shortcuts and dispatches by view id. When the user is logged
     * in, each shortcut opens SelectOptionActivity with its own numeric id and game name;
     * otherwise it starts the one-key login flow instead.
     */
    private val clickListener = object :OnMultiClickListener(){
        override fun onMultiClick(v: View?) {
            context?.apply {
                when(v?.id){
                    R.id.tv_genshin->{
                        if(UserManager.isLogin()){
                            SelectOptionActivity.launch(this,32,"原神")
                        }else{
                            OneKeyLoginUtil().toLogin(this)
                        }
                    }
                    R.id.tv_king->{
                        if(UserManager.isLogin()){
                            SelectOptionActivity.launch(this,33,"王者荣耀")
                        }else{
                            OneKeyLoginUtil().toLogin(this)
                        }
                    }
                    R.id.tv_peace_game->{
                        if(UserManager.isLogin()){
                            SelectOptionActivity.launch(this,36,"和平精英")
                        }else{
                            OneKeyLoginUtil().toLogin(this)
                        }
                    }
                    R.id.tv_naruto->{
                        if(UserManager.isLogin()){
                            SelectOptionActivity.launch(this,40,"火影忍者")
                        }else{
                            OneKeyLoginUtil().toLogin(this)
                        }
                    }
                    R.id.tv_guangyu->{
                        if(UserManager.isLogin()){
                            SelectOptionActivity.launch(this,39,"光遇")
                        }else{
                            OneKeyLoginUtil().toLogin(this)
                        }
                    }
                }
            }
        }
    }
}
