/*
 * Stand-in for the device's GL, which Robolectric lacks (registered for every run with `shadows=` in
 * robolectric.properties): the device reports OpenGL ES 2.0, which GPUImage asks for before it starts, and
 * GPUImage's offscreen render of the filtered picture gives a copy of the picture. The filter's shader
 * text stays hidden, so no filter is applied here.
 */
package com.talletix.thermaleffect.utils

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

@Implements(GPUImage::class)
class ShadowGPUImage {
    @Implementation
    fun getBitmapWithFilterApplied(bitmap: Bitmap, recycle: Boolean): Bitmap {
        // Copied before the optional recycle, so the result stays usable when the caller asks for
        // its input to be recycled; the copy is immutable.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        if (recycle) bitmap.recycle()
        return copy
    }
}

/**
 * As a subclass of Robolectric's activity manager shadow, every other method keeps that shadow's
 * behaviour.
 */
@Implements(ActivityManager::class)
class ShadowGlActivityManager : ShadowActivityManager() {
    /**
     * reqGlEsVersion holds the major version in the high 16 bits and the minor in the low 16, so
     * 0x20000 reads as 2.0.
     */
    @Implementation
    override fun getDeviceConfigurationInfo(): ConfigurationInfo =
        super.getDeviceConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
}
