/*
 * Holds a language list adapter and a banner listener for callers to set. Its lifecycle callbacks
 * do nothing except onDestroy, which dismisses the dialog, and dismiss first removes the dialog as
 * an observer of an AppCompatActivity context.
 */
package com.talletix.thermaleffect.ui.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.language.LanguageListAdapter
import ads.BannerListener

class LanguageDialog(context: Context) : Dialog(context), DefaultLifecycleObserver {
    var languageAdapter: LanguageListAdapter? = null
    var bannerListener: BannerListener? = null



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
     * Removal happens before the window closes, whether dismiss is called directly or from
     * onDestroy.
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
