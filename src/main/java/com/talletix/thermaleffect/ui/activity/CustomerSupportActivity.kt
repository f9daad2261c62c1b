/*
 * Shows a support form: onCreate checks that each required view is present, builds a
 * CustomerSupportBinding by setting its fields, and installs the toolbar as the action bar. The
 * navigation click and the send click each get a CustomerSupportClickListener with the activity
 * and a distinct index.
 */
package com.talletix.thermaleffect.ui.activity

import android.os.Bundle
import com.talletix.thermaleffect.R
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.talletix.thermaleffect.databinding.CustomerSupportBinding
import app.thermal.callbacks.CustomerSupportClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

class CustomerSupportActivity : AppCompatActivity() {

    lateinit var binding: CustomerSupportBinding
    /**
     * Set to this in onCreate, so it is usable only after onCreate has run.
     */
    lateinit var activity: CustomerSupportActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_customer_support, null, false)
        val actionView = ViewBindings.findChildViewById<TextView>(view, R.id.btnSend)
            ?: throw missingViewError(view, R.id.btnSend)
        val inputText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etMessage)
            ?: throw missingViewError(view, R.id.etMessage)
        // Fails with ClassCastException if the layout root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.tbSupport)
            ?: throw missingViewError(view, R.id.tbSupport)
        // Only checked for presence and not kept in the binding.
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvSupport)
            ?: throw missingViewError(view, R.id.tvSupport)
        // The fields are assigned one by one, and the later casts expect these exact view types.
        val holder = CustomerSupportBinding()
        holder.actionView = actionView
        holder.inputText = inputText
        holder.toolbar = toolbar
        binding = holder
        setContentView(layout)
        activity = this@CustomerSupportActivity
        // The toolbar is installed as the action bar before its navigation listener is attached.
        setSupportActionBar(binding.toolbar as MaterialToolbar)
        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(
            CustomerSupportClickListener(this, 1)
        )
        (binding.actionView as TextView).setOnClickListener(
            CustomerSupportClickListener(this, 0)
        )
    }

    /**
     * Creates, but does not throw, the exception used after each ?: throw.
     */
    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
