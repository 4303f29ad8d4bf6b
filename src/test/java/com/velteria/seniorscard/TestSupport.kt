package com.velteria.seniorscard

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import keystore.AndroidKeyStoreProvider
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path

/** What the device and the network give the app: the backend stand-in on its setting's port, the keystore. */
object TestSupport {
    private val backend by lazy { BackendServer(Path.of("stubs/backend"), 8089).start() }

    fun device() {
        backend
        AndroidKeyStoreProvider.install()
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun prefs() = context.getSharedPreferences("NSW", Context.MODE_PRIVATE)

    /** Terms accepted and every intro overlay seen, as after the first start. */
    fun returningUser() = prefs().edit().putBoolean("user_accepted_terms", true).putBoolean("RanBefore", true)
        .putBoolean("RanBefore2", true).putBoolean("RanBefore3", true).commit()

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }
}
