/*
 * Shows a disclaimer page whose toolbar becomes the action bar. Its navigation click goes to a
 * MultiActionClickListener created with index 0 and the activity.
 */
package com.talletix.thermaleffect.ui.activity

import android.os.Bundle
import com.talletix.thermaleffect.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.talletix.thermaleffect.databinding.GenericBinding
import app.thermal.callbacks.MultiActionClickListener

class DisclaimerActivity : AppCompatActivity() {

    lateinit var binding: GenericBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_disclaimer, null, false)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tbDisclaimer)
            ?: throw missingViewError(view, R.id.tbDisclaimer)
        // Only checked for presence; the text view is not kept.
        ViewBindings.findChildViewById<TextView>(view, R.id.tvDisclaimer)
            ?: throw missingViewError(view, R.id.tvDisclaimer)
        val layout = view as LinearLayout
        // The integer argument is passed as given, and the toolbar is stored as the primary view.
        binding = GenericBinding(11, toolbar, layout)
        setContentView(layout)
        // This cast depends on the toolbar passed in as the primary view above.
        setSupportActionBar(binding.primary as Toolbar)
        (binding.primary as Toolbar).setNavigationOnClickListener(MultiActionClickListener(0, this))
    }

    /**
     * Builds the missing-view exception with the full resource name for the throw sites above.
     */
    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
