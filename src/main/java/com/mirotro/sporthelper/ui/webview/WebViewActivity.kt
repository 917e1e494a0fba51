/*
 * Shows one web page, such as the privacy policy or the user agreement, under a toolbar that
 * carries its title; the toolbar's back arrow and the back key close the screen.
 */
package com.mirotro.sporthelper.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.util.SystemBars

class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_webview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        SystemBars.applySystemBarInsets(toolbar, top = true, horizontal = true)
        toolbar.title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.webview_default_title)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title),
            )
        }
    }
}
