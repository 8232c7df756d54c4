package api

import com.gartatra.yaokong.data.net.RetrofitClient
import com.garvevia.base.config.ServerConfig
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the app's [BaseApi]: each call goes to the server [ServerConfig.baseUrl] names at the time of the call, so a
 * run or test that points the setting elsewhere after the singletons were made is obeyed.
 */
object BaseApiFactory {
    @JvmStatic
    fun create(): BaseApi {
        val byAddress = ConcurrentHashMap<String, BaseApi>()
        return Proxy.newProxyInstance(BaseApi::class.java.classLoader, arrayOf(BaseApi::class.java)) { _, method, args ->
            val api = byAddress.getOrPut(ServerConfig.baseUrl) {
                RetrofitClient.createService(BaseApi::class.java, ServerConfig.baseUrl)
            }
            try {
                method.invoke(api, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as BaseApi
    }
}
