package filters

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * The photo screen's thermal filter: a GPUImage filter built from the fragment shader text that
 * ThermalImageActivity assembles, with its strength in the shader's "scale" uniform.
 */
class ImageFinalFilter(fragmentShader: String) : GPUImageFilter(NO_FILTER_VERTEX_SHADER, fragmentShader) {
    var scale: Float = 1f
    private var scaleLocation = -1

    override fun onInit() {
        super.onInit()
        scaleLocation = GLES20.glGetUniformLocation(program, "scale")
    }

    override fun onInitialized() {
        super.onInitialized()
        updateScale(scale)
    }

    /** Sets the strength; the shader takes it at the next draw. */
    fun updateScale(value: Float) {
        scale = value
        setFloat(scaleLocation, value)
    }
}
