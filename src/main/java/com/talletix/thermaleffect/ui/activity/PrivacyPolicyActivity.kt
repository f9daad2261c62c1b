/*
 * Shows a fixed policy page in a WebView with JavaScript enabled, plus a progress bar that is
 * hidden once loading completes. onCreate binds the views and gives the chrome client the binding
 * it needs to hide the bar. It then installs a client that filters navigation, and only after that
 * starts the load.
 */
package com.talletix.thermaleffect.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.talletix.thermaleffect.R

import androidx.viewbinding.ViewBindings

import com.talletix.thermaleffect.databinding.PrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {

    lateinit var binding: PrivacyPolicyBinding
    /**
     * The page loaded at startup, and also the exact string that shouldOverrideUrlLoading compares
     * against.
     */
    private val url = "https://policies.example/privacy-policy.html"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_privacy_policy, null, false)
        // Binds the layout's views, reporting the first one that is missing
        binding = run {
            var id = R.id.pbLoading
            val pbLoading = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
            if (pbLoading != null) {
                id = R.id.tbPrivacy
                val tbPrivacy = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                if (tbPrivacy != null) {
                    id = R.id.webView
                    val webView = ViewBindings.findChildViewById<View>(view, id) as WebView?
                    if (webView != null) {
                        return@run PrivacyPolicyBinding(view as LinearLayout, pbLoading, tbPrivacy, webView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        setContentView(binding.root)
        setSupportActionBar(binding.tbPrivacy)
        binding.tbPrivacy.setNavigationOnClickListener { finish() }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        // The lateinit binding is set right after construction and before loadUrl, so
        // onProgressChanged never sees it uninitialised.
        binding.webView.webChromeClient = ProgressWebChromeClient().apply {
            this.binding = this@PrivacyPolicyActivity.binding
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true cancels a navigation to exactly url, so a link back to the same
                // page does nothing. The initial loadUrl does not go through this callback. Other
                // URLs get the default answer, false, and load in this WebView.
                return if (request.url.toString() == url) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        binding.webView.loadUrl(url)
    }

    class ProgressWebChromeClient : WebChromeClient() {
        lateinit var binding: PrivacyPolicyBinding

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Only the final value hides the bar, and nothing makes it visible again, so later
            // page loads show no progress.
            if (newProgress == 100) {
                binding.pbLoading.visibility = View.GONE
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
