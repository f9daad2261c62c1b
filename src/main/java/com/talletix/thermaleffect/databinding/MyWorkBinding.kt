package com.talletix.thermaleffect.databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** Binding of activity_my_work. */
class MyWorkBinding(val root: LinearLayout, val adLayout: FrameLayout, val tab: TabLayout, val toolbar: Toolbar, val viewPager: ViewPager)
