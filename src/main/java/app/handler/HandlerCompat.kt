package app.handler

import outcome.ResultHelper
import outcome.ResultValue
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Method

/**
 * Holds the shared main-thread executor. It is built once, when the object is first accessed.
 */
object HandlerCompat {
    @Volatile
    private var choreographer: Choreographer? = null
    private val mainThreadExecutor: Executor?

    init {
        var result: Any? = null
        try {
            val mainThreadHandler =
                createHandler(Looper.getMainLooper())
            val handlerExecutor = HandlerExecutor(mainThreadHandler)
            result = handlerExecutor
        } catch (e: Throwable) {
            val resultFailure = ResultHelper.createFailure(e)
            result = resultFailure
        }
        // A failure while building the handler leaves the executor null rather than failing
        // initialization.
        mainThreadExecutor = (if (result is ResultValue.Failure) null else result) as Executor?
    }

    fun createHandler(looper: Looper) : Handler {
        // API 28 and above: calls the static Handler.createAsync through reflection, so invoke
        // takes a null receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncHandlerMethod: Method =
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
            var result = createAsyncHandlerMethod.invoke(null, looper)
            result = result as Handler
            return result
        }
        // Older releases: tries the non-public constructor with the async flag true and no
        // callback.
        try {
            val handlerClass = Handler::class.java
            val asyncConstructor = handlerClass.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            val asyncHandler = asyncConstructor.newInstance(looper, null, true)
            return asyncHandler
        } catch (e: NoSuchMethodException) {
            // Without that constructor, falls back to a plain Handler on the same looper.
            val fallbackHandler = Handler(looper)
            return fallbackHandler
        }
    }

}
