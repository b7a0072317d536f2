/*
 * Separates media upload from plain GET fetches. Upload posts a raw RequestBody and returns
 * BaseRes<Content>.
 */
package app.network.api

import com.symero.spi.model.AnimalStoreModel
import com.symero.spi.model.BaseRes
import com.symero.spi.model.Content
import com.symero.spi.model.UnlockListModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface MediaService {
    @Headers("Domain-Name: sea")
    @POST("v1/media/upload")
    fun uploadMedia(@Body req: RequestBody) : Call<BaseRes<Content>>

    @GET
    fun getAnimalStore(@Url url: String): Call<AnimalStoreModel>

    @GET
    fun getUnlockList(@Url url: String): Call<UnlockListModel>
}
