package com.talletix.thermaleffect.databinding

import android.view.View
import android.widget.LinearLayout

/** Binding of a layout with one bound view under a LinearLayout root; kind names the layout. */
class GenericBinding(val kind: Int, val primary: View, val root: LinearLayout)
