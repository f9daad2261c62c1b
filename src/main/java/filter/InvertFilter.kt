package filter

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The thermal filter of the camera and video screens: draws an external (OES) texture, such as a
 * camera or decoder SurfaceTexture, through the given fragment shader. The shader text comes from
 * the native library and a raw resource and is used as it is. Every method but the constructor and
 * [scale] runs on the GL thread. With an empty or failing shader text the program stays 0 and
 * [draw] draws nothing.
 */
open class InvertFilter(private val fragmentShader: String?) {

    /** Strength of the effect, set as the shader's uniform "scale": 2f with the switch on the right, 1f otherwise. */
    @Volatile
    var scale: Float = 1f

    private var program = 0
    private var positionHandle = -1
    private var textureCoordHandle = -1
    private var mvpMatrixHandle = -1
    private var stMatrixHandle = -1
    private var scaleHandle = -1
    private var frameWidth = 0
    private var frameHeight = 0

    /** A triangle strip over the whole frame, and the texture corner of each vertex. */
    private val positions = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    private val textureCoords = floatBuffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

    /** Compiles and links the program; any earlier program is deleted first. */
    open fun setup() {
        release()
        val text = fragmentShader
        if (text.isNullOrEmpty()) {
            Log.w(TAG, "setup: no fragment shader text, the filter draws nothing")
            return
        }
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
        val pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, text)
        if (vertexShader == 0 || pixelShader == 0) {
            if (vertexShader != 0) GLES20.glDeleteShader(vertexShader)
            if (pixelShader != 0) GLES20.glDeleteShader(pixelShader)
            return
        }
        val newProgram = GLES20.glCreateProgram()
        if (newProgram == 0) {
            Log.e(TAG, "setup: glCreateProgram failed, error " + GLES20.glGetError())
        } else {
            GLES20.glAttachShader(newProgram, vertexShader)
            GLES20.glAttachShader(newProgram, pixelShader)
            GLES20.glLinkProgram(newProgram)
            val status = IntArray(1)
            GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, status, 0)
            if (status[0] != GLES20.GL_TRUE) {
                Log.e(TAG, "setup: link failed: " + GLES20.glGetProgramInfoLog(newProgram))
                GLES20.glDeleteProgram(newProgram)
            } else {
                program = newProgram
                positionHandle = GLES20.glGetAttribLocation(program, "aPosition")
                textureCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord")
                mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix")
                stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix")
                scaleHandle = GLES20.glGetUniformLocation(program, "scale")
            }
        }
        // The linked program keeps its own copy; the shader objects are no longer needed.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(pixelShader)
    }

    /** The size of the target drawn to; [draw] sets the viewport to it. */
    open fun setFrameSize(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
    }

    /**
     * Draws the full-frame quad: [mvpMatrix] places it, [stMatrix] (the SurfaceTexture's transform)
     * maps its texture coordinates.
     */
    open fun draw(texName: Int, mvpMatrix: FloatArray, stMatrix: FloatArray) {
        if (program == 0) return
        if (frameWidth > 0 && frameHeight > 0) {
            GLES20.glViewport(0, 0, frameWidth, frameHeight)
        }
        GLES20.glUseProgram(program)
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0)
        if (scaleHandle >= 0) {
            GLES20.glUniform1f(scaleHandle, scale)
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texName)
        positions.position(0)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, positions)
        GLES20.glEnableVertexAttribArray(positionHandle)
        textureCoords.position(0)
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureCoords)
        GLES20.glEnableVertexAttribArray(textureCoordHandle)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(textureCoordHandle)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
    }

    /** Deletes the program; [setup] may build it again. */
    open fun release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program)
            program = 0
        }
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) {
            Log.e(TAG, "loadShader: glCreateShader($type) failed, error " + GLES20.glGetError())
            return 0
        }
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            Log.e(TAG, "loadShader: compile of shader type $type failed: " + GLES20.glGetShaderInfoLog(shader))
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    companion object {
        private const val TAG = "InvertFilter"

        private const val VERTEX_SHADER = """
uniform mat4 uMVPMatrix;
uniform mat4 uSTMatrix;
attribute vec4 aPosition;
attribute vec4 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uSTMatrix * aTextureCoord).xy;
}
"""

        private fun floatBuffer(vararg values: Float): FloatBuffer {
            val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            buffer.put(values).position(0)
            return buffer
        }
    }
}
