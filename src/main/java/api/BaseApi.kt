/*
 * Declares the backend's Retrofit endpoints as suspend functions, each returning an ApiResponse
 * wrapper. Three GET reads fetch ad switches, store activities and tracking rules by app or
 * activity id. Two POST uploads send store data and revenues as request bodies.
 */
package api

import com.garvevia.base.data.bean.ActivityBean
import com.garvevia.base.data.bean.ApiResponse
import com.garvevia.base.data.bean.PageBean
import com.garvevia.base.data.bean.Revenues
import com.garvevia.base.data.bean.ServiceConfigBean
import com.garvevia.base.data.bean.StoreConfigBean
import com.garvevia.base.data.bean.StoreUpload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's ad-configuration / attribution backend (base URL: ServerConfig.baseUrl). */
interface BaseApi {
    /** Ad switches of the app. */
    @GET("api/ad/configs")
    suspend fun getServiceConfigs(@Query("app_id") appId: Int): ApiResponse<List<ServiceConfigBean>>

    /** Store (attribution) activities of the app. */
    @GET("api/store/activities")
    suspend fun getConfigActivities(
        @Query("app_type") appType: Int,
        @Query("app_id") appId: Int,
    ): ApiResponse<PageBean<ActivityBean>>

    /** Tracking rules of one activity. */
    @GET("api/store/configs")
    suspend fun getStoreConfigs(@Query("activity_id") id: String): ApiResponse<PageBean<StoreConfigBean>>

    /**
     * Sends a StoreUpload as the request body; the payload type is Any?, so only the ApiResponse
     * wrapper itself is typed.
     */
    @POST("api/store/upload")
    suspend fun uploadStore(@Body upload: StoreUpload): ApiResponse<Any?>

    /**
     * Posts a Revenues body; like uploadStore, its payload is left as Any?.
     */
    @POST("api/revenues/upload")
    suspend fun uploadRevenues(@Body revenues: Revenues): ApiResponse<Any?>
}
