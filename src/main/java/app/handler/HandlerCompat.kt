/*
 * Builds Handlers that post asynchronous messages where the platform allows, and at object
 * initialization wraps one for the main looper as a coroutine dispatcher. Any throwable during
 * that setup leaves the dispatcher null instead of failing initialization.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Method

object HandlerCompat {
    @Volatile
    private var choreographer: Choreographer? = null
    /**
     * Null when building the main-looper handler threw; otherwise it dispatches onto the main
     * thread.
     */
    private val mainThreadExecutor: HandlerDispatcher?

    init {
        var result: Result<HandlerDispatcher>
        try {
            result = Result.success(createHandler(Looper.getMainLooper()).asCoroutineDispatcher())
        } catch (e: Throwable) {
            result = Result.failure(e)
        }
        mainThreadExecutor = result.getOrNull()
    }

    fun createHandler(looper: Looper) : Handler {
        // On API 28 and up, the static createAsync factory is called reflectively, and errors
        // propagate.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncHandlerMethod: Method =
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
            return createAsyncHandlerMethod.invoke(null, looper) as Handler
        }
        // Older releases try the three-argument constructor, where true marks it asynchronous, and
        // fall back to a plain Handler if it is absent.
        try {
            val asyncConstructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            return asyncConstructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
    }

}
