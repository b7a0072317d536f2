package app.network

import app.network.api.ApiService
import app.network.api.MediaService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit client of the game's server. The base URL is read at run time from the system
 * property [BASE_URL_PROPERTY], a setting that gives the server's address, so no address is fixed
 * here; a changed property gives a new client.
 */
object NetworkModule {
    const val BASE_URL_PROPERTY = "game.server.url"

    @JvmStatic
    val instance: NetworkModule
        get() = this

    /** Reads and writes only @Expose fields: the API's models and the database converters. */
    @JvmStatic
    val exposeGson: Gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }

    /** Reads every field, for bundled JSON and for models without @Expose. */
    @get:JvmName("plainGson")
    val plainGson: Gson by lazy { Gson() }

    private val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    private var retrofit: Retrofit? = null
    private var retrofitBaseUrl: String? = null

    @get:JvmName("luckyApiService")
    val luckyApiService: ApiService
        get() = retrofit().create(ApiService::class.java)

    @get:JvmName("luckyImageApiService")
    val luckyImageApiService: MediaService
        get() = retrofit().create(MediaService::class.java)

    fun getLuckyApiService(): ApiService = luckyApiService

    fun getLuckyImageApiService(): MediaService = luckyImageApiService

    fun getPlainGson(): Gson = plainGson

    @Synchronized
    private fun retrofit(): Retrofit {
        val baseUrl = System.getProperty(BASE_URL_PROPERTY)
        check(!baseUrl.isNullOrBlank()) { "no game server: set the system property $BASE_URL_PROPERTY" }
        retrofit?.takeIf { baseUrl == retrofitBaseUrl }?.let { return it }
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(exposeGson))
            .build()
            .also {
                retrofit = it
                retrofitBaseUrl = baseUrl
            }
    }
}
