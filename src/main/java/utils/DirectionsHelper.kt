package utils

import api.HttpClientFactory
import com.google.android.gms.maps.model.LatLng
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject

/** Asks the directions service for a route and reads its steps as points. */
class DirectionsHelper {

    /** The service's JSON answer, or null when it cannot be reached. */
    fun getDocument(start: LatLng, end: LatLng, mode: String, key: String?): String? = try {
        val url = directionsUrl.toHttpUrl().newBuilder()
            .addQueryParameter("origin", "${start.latitude},${start.longitude}")
            .addQueryParameter("destination", "${end.latitude},${end.longitude}")
            .addQueryParameter("mode", mode)
            .addQueryParameter("key", key ?: "")
            .build()
        HttpClientFactory().builder().build().newCall(Request.Builder().url(url).build()).execute()
            .use { if (it.isSuccessful) it.body?.string() else null }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** The route's points: each step's start, then the last step's end; empty without a route. */
    fun getDirection(document: String?): List<LatLng> {
        val points = ArrayList<LatLng>()
        val routes = document?.let { JSONObject(it).optJSONArray("routes") } ?: return points
        if (routes.length() == 0) return points
        val legs = routes.getJSONObject(0).getJSONArray("legs")
        for (i in 0 until legs.length()) {
            val steps = legs.getJSONObject(i).getJSONArray("steps")
            for (j in 0 until steps.length()) {
                val step = steps.getJSONObject(j)
                points.add(step.getJSONObject("start_location").toLatLng())
                if (j == steps.length() - 1) points.add(step.getJSONObject("end_location").toLatLng())
            }
        }
        return points
    }

    private fun JSONObject.toLatLng() = LatLng(getDouble("lat"), getDouble("lng"))

    companion object {
        /** The directions_url setting, handed on by SeniorsCardApp. */
        @JvmStatic
        lateinit var directionsUrl: String
    }
}
