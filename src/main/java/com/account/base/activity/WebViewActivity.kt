package com.account.base.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.account.base.R
import com.account.base.widgets.TitleLayout
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Shows the url extra in a WebView under the title extra, or under the page's title when that is
 * null.
 */
@Route(path = "/ModuleBase/WebViewActivity")
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val titleLayout = findViewById<TitleLayout>(R.id.title_layout)
        val title = intent.getStringExtra("title")
        titleLayout.titleText = title
        findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            // Links open in this WebView rather than in a browser.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                    if (title == null) titleLayout.titleText = pageTitle
                }
            }
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
