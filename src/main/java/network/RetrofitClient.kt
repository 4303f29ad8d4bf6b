package network

import api.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Retrofit for the backend; baseUrl is the backend_base_url setting, handed on by SeniorsCardApp. */
class RetrofitClient {
    fun getRetrofitInstance(): Retrofit? = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(HttpClientFactory().builder().build())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    companion object {
        @JvmStatic
        lateinit var baseUrl: String
    }
}
