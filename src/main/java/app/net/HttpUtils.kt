/*
 * Wraps one shared OkHttpClient for file downloads and JSON POST requests. The client is built
 * once at object initialization with the socket factory, first trust manager and hostname verifier
 * taken from TlsConfig. If that setup throws, the error is printed and the client is built from
 * whatever the builder already holds. The reified post overloads capture the generic return type
 * as a Gson TypeToken. postJson turns the payload into a JSON body, and executeRequest runs the
 * call synchronously and hands the response text to a ResponseParser. Failures inside the try
 * blocks are printed and reported as false or null.
 */
package app.net

import com.google.gson.Gson
import com.braranor.bose.commontools.utils.StreamUtils
import com.google.gson.reflect.TypeToken
import security.TlsConfig
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpUtils {

    /**
     * Assigned once in init and used by every request made through this object.
     */
    private var client: OkHttpClient
    init {
        val builder = OkHttpClient.Builder()
        try {
            val ct = TlsConfig
            val sslSocketFactory = ct.socketFactory()
            // The cast throws if the first trust manager is not an X509TrustManager, which falls
            // into the catch below.
            val x509TrustManager = ct.trustManagers()[0] as X509TrustManager
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
            builder.hostnameVerifier(ct.hostnameVerifier())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        client = builder.build()
    }

    /**
     * Returns false without any request when url or filePath is empty. Otherwise execute() blocks
     * the calling thread for the whole download.
     */
    suspend fun downloadFile(url: String, filePath: String) : Boolean
    {
        if (url.isNotEmpty() && filePath.isNotEmpty()) {
            var isRes : InputStream? = null
            var fos : FileOutputStream? = null
           try {
               val request  = Request.Builder().url(url).build()
               val response = client.newCall(request).execute()
               if (!response.isSuccessful) return false
               val f = File(filePath)
               // Any existing file at the path is deleted before writing starts.
               if (f.exists()) f.delete()
               val buf = ByteArray(1024)
               var len = 0
               // A null body leaves isRes null, so the copy loop is skipped and an empty file is
               // still created with true returned.
               isRes = response.body?.byteStream()
               fos = FileOutputStream(f)
               // The lambda stores the read count in len and yields it, copying up to 1024 bytes
               // per pass until read returns -1.
               isRes?.let { inp ->
                   while ({ len = inp.read(buf);len }() != -1) {
                       fos.write(buf, 0, len)
                   }
               }
               fos.flush()
               return true
           }catch (ex: Exception) {
               ex.printStackTrace()
               return false
           } finally {
               // Both streams are closed on every exit. On the early return for an unsuccessful
               // response they are still null.
               StreamUtils.closeQuietly(isRes)
               StreamUtils.closeQuietly(fos)
           }
        }
        return false
    }

    /**
     * Reified T lets the anonymous TypeToken subclass keep the full generic type, such as
     * List<String>, so Gson can deserialize into it.
     */
    suspend inline fun <reified T> post(url: String, map: HashMap<String, Any>? = null,
                                   headers: HashMap<String, String>? = null, noinline callback: ((String) -> Unit)? = null) : T? {
        return postJson<T>(url, map, object : TypeToken<T>() {}.type, headers, callback)
    }

    suspend inline fun <reified T> post(url: String, json: Any? = null, headers: HashMap<String, String>? = null,
                                      noinline callback: ((String) -> Unit)? = null) : T? {
        return postJson<T>(url, json, object : TypeToken<T>() {}.type, headers, callback)
    }

    /**
     * Gson serializes json as given, so a null payload becomes the literal body null.
     */
    suspend fun <T> postJson(url: String, json: Any? = null, returnType: Type, headers: HashMap<String, String>? = null, callback: ((String) -> Unit)? = null) : T? {
        val HTTP_JSON = "application/json; charset=utf-8".toMediaType()
        val httpBuilder : HttpUrl.Builder = url.toHttpUrl().newBuilder()
        val requestBody =  Gson().toJson(json).toRequestBody(HTTP_JSON)
        return executeRequest("POST", httpBuilder.build(), headers, requestBody,
            GsonResponseParser<T>(returnType), false, callback)
    }

    /**
     * Returns the parsed value. Returns null when the body text is empty or when the call or the
     * parsing throws.
     */
    fun <T> executeRequest(op : String, url: HttpUrl, headers: HashMap<String, String>? = null,
                           body: RequestBody, parser: ResponseParser<T>, cache : Boolean = false, callback: ((String) -> Unit)? = null) : T? {
        val builder = Request.Builder().url(url).method(op, body)
        headers?.let { headMap ->
            for (key in headers.keys) {
                // addHeader appends, so it adds another value instead of replacing an existing
                // header with the same name.
                builder.addHeader(key, headers[key]!!)
            }
        }
        if (cache) {
            // Puts max-age=60 and max-stale=60 into the request's Cache-Control header.
            builder.cacheControl(
                CacheControl.Builder()
                    .maxAge(60, TimeUnit.SECONDS)
                    .maxStale(60, TimeUnit.SECONDS)
                    .build())
        }
        try {
            // use closes the response on every path, including the exceptions thrown inside it.
            client.newCall(builder.build()).execute().use { response ->
                if (response.isSuccessful) {
                    // A null body and a non-success code both throw only to reach the catch, which
                    // turns them into null.
                    val str = response.body?.string() ?: throw Exception("data is empty")
                    return if (str.isNotEmpty()) parser.parse(str) else null
                } else {
                    throw Exception("Post Exception：" + response.code)
                }
            }
        }catch (ex: Throwable) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * executeRequest calls parse only for a non-empty response body.
     */
    interface ResponseParser<T> {
        fun parse(json: String): T
    }

    class GsonResponseParser<T>(val returnType: Type) : ResponseParser<T> {
        override fun parse(json: String): T {
            // A JSON shape that does not match returnType makes fromJson throw, which
            // executeRequest reports as null.
            return Gson().fromJson(json, returnType)
        }
    }
}
