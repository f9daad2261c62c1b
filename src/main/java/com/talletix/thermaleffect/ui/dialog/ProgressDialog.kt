/*
 * Provides a modal dialog that shows the card layout in a centered, transparent-backed window
 * dimmed behind. It is 1/1.2 of the screen width and cannot be cancelled by the user. With an
 * AppCompatActivity context it observes that activity's lifecycle, and the activity's destruction
 * dismisses it. dismiss always removes it as an observer before closing.
 */
package com.talletix.thermaleffect.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talletix.thermaleffect.databinding.CardDialogBinding

class ProgressDialog(context: Context) : Dialog(context), DefaultLifecycleObserver {

    lateinit var binding: CardDialogBinding


    init {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }
        binding = CardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(attributes)
            // The copied params override the MATCH_PARENT width, so a 1440 px screen yields a 1200
            // px dialog.
            wlp.width = (Resources.getSystem().displayMetrics.widthPixels / 1.2).toInt()
            wlp.dimAmount = 0.7f
            wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = wlp
        }
        // With both cancel paths off, neither back nor an outside tap closes it; only dismiss() or
        // the activity's destruction does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }


    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Unregisters the observer first, so a dialog closed early is not dismissed again when the
     * activity is destroyed.
     */
    override fun dismiss() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.removeObserver(this)
        }
        super.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }
}
