/*
 * Three lateinit views are set after construction; reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.talletix.thermaleffect.databinding

import android.view.View

/** Binding of activity_customer_support: the send action, the message input and the toolbar. */
class CustomerSupportBinding {
    lateinit var actionView: View
    lateinit var inputText: View
    lateinit var toolbar: View
}
