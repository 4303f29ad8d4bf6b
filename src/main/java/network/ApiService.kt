package network

import app.response.EventsResponse
import app.response.OutletsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /** Outlets changed since lastUpdate ("yyyy-MM-dd HH:mm"). */
    @GET("outlets")
    fun getOutlets(@Query("lastUpdate") lastUpdate: String, @Query("key") apiKey: String): Call<List<OutletsResponse>>

    /** Events from today ("date") or nearest first ("latitude", "longitude"). */
    @GET("events")
    fun getEvents(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<List<EventsResponse>>
}
