/*
 * Bottom sheet that shows a CopyWritingBean's title and its content rendered as HTML, with a close
 * icon. with() must be called before the popup is created, because onCreate reads the bean only
 * once; if no bean was set, the title is cleared and the content view keeps its layout text.
 */
package com.account.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.account.base.R
import com.account.base.bean.CopyWritingBean
import com.account.base.help.html.HtmlTagHandler
import com.account.base.help.html.HtmlTagUtil
import com.lxj.xpopup.core.BottomPopupView

class CopyWritingBottomPop(context: Context) : BottomPopupView(context) {
    private var mBean: CopyWritingBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.copy_writing_bottom_pop_layout
    }

    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()
        val tvTitle: TextView = findViewById(R.id.tv_pop_title)
        val tvContent: TextView = findViewById(R.id.tv_pop_content)
        val iv_close: ImageView = findViewById(R.id.iv_close)
        iv_close.setOnClickListener {
            dismiss()
        }

        tvTitle.text = mBean?.title
        // The content goes through HtmlTagUtil.replaceSpan and is then parsed in compact mode,
        // with HtmlTagHandler given the tag name "newSpan" to handle tags the built-in parser does
        // not know.
        mBean?.content?.let {content ->
            val html = HtmlTagUtil.replaceSpan(content)
            val spannedContent = HtmlCompat.fromHtml(html,
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null,
                HtmlTagHandler("newSpan", context)
            )
            tvContent.text = spannedContent
        }
    }

    /**
     * Returns this popup so it can be passed straight to XPopup's asCustom.
     */
    fun with(bean: CopyWritingBean): CopyWritingBottomPop{
        mBean = bean
        return this
    }

}
