package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Returns a [Handler] for [looper], asynchronous when [async] is set and the platform supports it.
     */
    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Asynchronous handlers are only attempted from API 16; below that, or when async is
        // false, a plain Handler is returned at the end.
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Handler.createAsync is available from API 28
                val constructor = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // createAsync is static, so it is invoked with a null receiver.
                return constructor.invoke(null, looper) as Handler
            }


            // Hidden async constructor on older versions; fall back to a plain Handler if it is missing
            val constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }

            // Async constructor is present
            return constructor.newInstance(looper, null, true)
        }

        return Handler(looper)
    }

    init {
        // Any exception from the reflective creation is swallowed here, leaving the value null
        // instead of failing object initialisation.
        val mainDispatcher: AsyncHandlerDispatcher? = runCatching {
            AsyncHandlerContext(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()
    }
}
