package com.talletix.thermaleffect.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.CustomerSupportBinding
import app.thermal.callbacks.CustomerSupportClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/**
 * Support screen. Each view looked up in onCreate is required, and a missing one fails with its
 * resource name.
 */
class CustomerSupportActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: CustomerSupportBinding
    lateinit var activity: CustomerSupportActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492893, null, false)
        val actionView = ViewBindings.findChildViewById<TextView>(view, 2131296355)
            ?: throw missingViewError(view, 2131296355)
        val inputText = ViewBindings.findChildViewById<TextInputEditText>(view, 2131296442)
            ?: throw missingViewError(view, 2131296442)
        val layout = view as ConstraintLayout
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296752)
            ?: throw missingViewError(view, 2131296752)
        // This view is only checked for presence. The binding does not store it.
        ViewBindings.findChildViewById<MaterialTextView>(view, 2131296804)
            ?: throw missingViewError(view, 2131296804)
        // Only the three views used below are stored in the binding.
        val holder = CustomerSupportBinding()
        holder.actionView = actionView
        holder.inputText = inputText
        holder.toolbar = toolbar
        binding = holder
        setContentView(layout)
        activity = this@CustomerSupportActivity
        // The toolbar becomes the action bar before its listener is attached. Code 1 handles
        // navigation and code 0 handles the action view.
        setSupportActionBar(binding.toolbar as MaterialToolbar)
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(
            CustomerSupportClickListener(this, 1)
        )
        (binding.actionView as TextView).setOnClickListener(
            CustomerSupportClickListener(this, 0)
        )
    }

    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
