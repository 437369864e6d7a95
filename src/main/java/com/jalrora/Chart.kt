/*
 * Shows a result chart for the game named in the "gameName" extra. The name becomes the title, and
 * the chart is loaded into a WebView from CHART_URL with the name appended as the query value.
 */
package com.jalrora

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The server's result chart of the game named by the extra "gameName".
 */
class Chart : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("myApp", MODE_PRIVATE)
        val lang = prefs.getString("lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart)
        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }

        val gameName = intent.getStringExtra("gameName")
        findViewById<TextView>(R.id.tvTitle).text = gameName
        // Uri.encode escapes the name for the query, so "A B" is sent as "A%20B".
        findViewById<WebView>(R.id.webView).loadUrl(Config.CHART_URL + Uri.encode(gameName))
    }
}
