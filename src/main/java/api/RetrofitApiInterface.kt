package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface RetrofitApiInterface {
    /** The street-view service answers with the image's URL as plain text. */
    @GET
    fun fetchImageUrl(@Url url: String): Call<ResponseBody>
}
