package app.ai.net

import com.braranor.bose.commontools.utils.HandlerUtils
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import security.TlsConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import javax.net.ssl.X509TrustManager

object ChatApi {
    const val BASE_URL = "https://drawing-service.example/app/"

    const val DEBUG_URL = "http://192.168.1.113:9999/"

    /**
     * Assigned in init, so it is ready on first access to ChatApi.
     */
    var service: ApiService
    private lateinit var client: OkHttpClient

    class LoggingInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response1 = chain.proceed(request)
            // peekBody copies up to 1 MiB (1024 * 1024 bytes) without consuming the body, so
            // response1 can still be returned and read by the caller.
            val response = response1.peekBody(1024L * 1024)
            AppLogger.log("CustomInterceptor" + "CustomInterceptor" + " request=%s", request.toString())
            AppLogger.log("CustomInterceptor" + " response=%s", response.string())

            return response1
        }
    }

    init {
        val builder = OkHttpClient.Builder()
        try {
            // If TLS setup throws, the exception is only printed and the logging interceptor is
            // skipped too, because it is added in the same try. The client is still built.
            builder.sslSocketFactory(TlsConfig.socketFactory(), TlsConfig.trustManagers()[0] as X509TrustManager)
            builder.hostnameVerifier(TlsConfig.hostnameVerifier())
            // Log requests and responses
            builder.addInterceptor(LoggingInterceptor())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        client = builder.build()
        // The system property "bose.chatBaseUrl" (as NetWork's "bose.baseUrl") points tests and
        // local runs at a service on this machine.
        // The answers reach the callers on the main thread, as Retrofit does by itself on a device
        // (the screens show toasts and views from them); said here so it holds off a device too.
        service = Retrofit.Builder().baseUrl(System.getProperty("bose.chatBaseUrl", BASE_URL))
            .callbackExecutor { HandlerUtils.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }
}
