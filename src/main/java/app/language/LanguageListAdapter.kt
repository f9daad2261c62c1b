/*
 * Shows languages in a RecyclerView, one text row per model, and reports clicks through an
 * OnLanguageClickListener. onCreateViewHolder inflates each row and caches the context and bold
 * font that binding later needs. onBindViewHolder styles as selected the row whose position equals
 * LANGUAGE_POS in the private "Thermal Effect" preferences, and styles every other row as
 * unselected. items and onLanguageClick are lateinit, so they must be assigned before the adapter
 * is attached.
 */
package app.language

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talletix.thermaleffect.databinding.GenericBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.talletix.thermaleffect.R
import java.util.ArrayList

class LanguageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: ArrayList<LanguageModel>
    lateinit var onLanguageClick: OnLanguageClickListener
    lateinit var context: Context
    lateinit var boldTypeFace: Typeface

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        val language = items[position]

        (viewHolder.binding.primary as TextView).text = language.name

        // A new listener is set on every bind, so a click reports the model and position from the
        // most recent bind.
        viewHolder.itemView.setOnClickListener(
            LanguageClickListener(
                this,
                language,
                position
            )
        )
        val sharedPref = context.getSharedPreferences("Thermal Effect",
            Context.MODE_PRIVATE)
        // This defaults to 0 when nothing is stored, so the first row then shows as selected.
        val defValue = sharedPref.getInt("LANGUAGE_POS", 0)
        val textView = viewHolder.binding.primary as TextView
        if (defValue == position) {
            textView.typeface = boldTypeFace
            textView.setTextColor(ContextCompat.getColor(context, R.color.language_selected))
        } else {
            // A recycled row may have been bound bold, so the medium face is set back.
            textView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            textView.setTextColor(Color.parseColor("#BFBFBF"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // It is kept for onBindViewHolder, which reads preferences, colors and fonts from it.
        context = parent.context
        boldTypeFace = ResourcesCompat.getFont(context, R.font.montserrat_bold)!!

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_language_select, parent, false)
        // The required text view is looked up by ID, and without it creation fails with the
        // resource name in the message.
        val textView = ViewBindings.findChildViewById<View>(view, R.id.tvLanguage) as TextView?
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.tvLanguage)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated root must be a LinearLayout, or this cast throws.
        val layout = view as LinearLayout
        val binding = GenericBinding(13, textView, layout)
        val viewHolder = LanguageViewHolder(layout)
        viewHolder.binding = binding
        return viewHolder
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: GenericBinding
    }

    interface OnLanguageClickListener {
        fun onLanguageSelected(language: LanguageModel, position: Int)
    }
}
