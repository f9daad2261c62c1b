package com.talletix.thermaleffect.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import bindings.GenericBinding
import app.thermal.callbacks.MultiActionClickListener

/**
 * Disclaimer screen. Toolbar navigation runs MultiActionClickListener action 0.
 */
class DisclaimerActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: GenericBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492894, null, false)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131296750)
            ?: throw missingViewError(view, 2131296750)
        // Only checked for presence, so a layout without this text fails early with its resource
        // name.
        ViewBindings.findChildViewById<TextView>(view, 2131296802)
            ?: throw missingViewError(view, 2131296802)
        val layout = view as LinearLayout
        binding = GenericBinding(11, toolbar, layout)
        setContentView(layout)
        setSupportActionBar(binding.primary as Toolbar)
        (binding.primary as Toolbar).setNavigationOnClickListener(MultiActionClickListener(0, this))
    }

    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
