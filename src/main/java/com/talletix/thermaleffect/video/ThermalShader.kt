package com.talletix.thermaleffect.video

import android.content.Context
import com.talletix.thermaleffect.R
import com.talletix.thermaleffect.ui.activity.CameraActivity
import java.io.IOException
import java.nio.charset.Charset

/**
 * The video filter's shader text, built as CameraActivity builds it: its native half, lfc(), joined
 * with raw/fsgs6. The native method belongs to CameraActivity, so a CameraActivity
 * object that never starts serves as its holder.
 */
object ThermalShader {
    @JvmStatic
    fun videoFilterText(context: Context): String? {
        var text: String? = ""
        val inputStream = context.resources.openRawResource(R.raw.fsgs6)
        // As in CameraActivity, a failed read leaves the text as it was and is only logged.
        try {
            val raw = inputStream.reader(Charset.defaultCharset()).readText()
            text = CameraActivity().lfc() + raw
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }
}
