package com.velteria.seniorscard

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import keystore.AndroidKeyStoreProvider
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path

/** What the device and the network give the app: the backend stand-in on its setting's port, the keystore. */
object TestSupport {
    /** Started here unless one already runs on the setting's port (README: Start). */
    private val backend by lazy {
        try { BackendServer(Path.of("stubs/backend"), 8089).start() } catch (e: java.net.BindException) { null }
    }

    fun device() {
        // As on a device: Retrofit then answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        backend
        AndroidKeyStoreProvider.install()
        // The view model factory keeps the first test's Application in a static; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun prefs() = context.getSharedPreferences("NSW", Context.MODE_PRIVATE)

    /** Terms accepted and every intro overlay seen, as after the first start. */
    fun returningUser() = prefs().edit().putBoolean("user_accepted_terms", true).putBoolean("RanBefore", true)
        .putBoolean("RanBefore2", true).putBoolean("RanBefore3", true).commit()

    /**
     * A GoogleMap over a recording stand-in for the Play services map (Robolectric cannot run it):
     * each call is kept by name with its arguments; interface results are further stand-ins.
     */
    fun fakeMap(calls: MutableList<Pair<String, Array<out Any?>?>>): GoogleMap {
        fun stub(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls.add(method.name to args)
            val result = method.returnType
            when {
                method.name == "getCameraPosition" -> CameraPosition(LatLng(-33.87, 151.21), 12f, 0f, 0f)
                result == LatLng::class.java -> LatLng(-33.87, 151.21)
                method.name == "asBinder" -> null
                result.isInterface -> stub(result)
                result == java.lang.Boolean.TYPE -> false
                result == Integer.TYPE -> 0
                result == java.lang.Float.TYPE -> 0f
                else -> null
            }
        }
        BitmapDescriptorFactory.zza(stub(zzk::class.java) as zzk)
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)
        return GoogleMap(stub(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
    }

    /** The text of view id in each shown row of a list. */
    fun texts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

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
