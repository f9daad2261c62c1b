package com.talletix.thermaleffect.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Binding of activity_main and activity_image_preview: the root, the banner container, the action
 * view and four more views (cards on the main screen; info, image, share and toolbar on the preview).
 */
class BannerScreenBinding(
    val root: LinearLayout, val bannerContainer: FrameLayout, val actionView: ImageView,
    val firstView: View, val fourthView: View, val secondView: View, val thirdView: View,
)
