/*
 * Sets the splash layout, then posts DeferredActionRunnable, with code 3 and this activity, to the
 * main looper to run after 1000 ms. The delay starts in onCreate, so resuming the screen does not
 * restart it.
 */
package com.talletix.thermaleffect.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.thermal.callbacks.DeferredActionRunnable
import com.talletix.thermaleffect.R

/** The launcher screen: shows the app's name, then opens the main screen and finishes. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(3, this), 1000L)
    }
}
