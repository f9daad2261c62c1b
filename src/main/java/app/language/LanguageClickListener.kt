/*
 * Passes a clicked row's model and bind-time position to the adapter's selection callback.
 */
package app.language

import android.view.View

class LanguageClickListener(val adapter: LanguageListAdapter, val languageModel: LanguageModel, val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onLanguageClick.onLanguageSelected(languageModel, position)
    }
}
