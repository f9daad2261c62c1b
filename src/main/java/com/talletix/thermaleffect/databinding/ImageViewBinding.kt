package com.talletix.thermaleffect.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import io.ghyeok.stickyswitch.widget.StickySwitch
import jp.co.cyberagent.android.gpuimage.GPUImageView

/** Binding of activity_thermal_image. */
class ImageViewBinding(
    val root: LinearLayout, val adLayout: FrameLayout, val noiseImage: GPUImageView, val btnSave: ImageView,
    val stickySwitch: StickySwitch, val toolbar: Toolbar,
)
