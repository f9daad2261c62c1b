package com.talletix.thermaleffect.databinding

import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar

/** Binding of activity_privacy_policy. */
class PrivacyPolicyBinding(val root: LinearLayout, val pbLoading: ProgressBar, val tbPrivacy: Toolbar, val webView: WebView)
