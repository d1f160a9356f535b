/*
 * Opens one OkHttp WebSocket to the chat service, with the token placed in the URL query, and
 * stores it in webSocket. The listener keeps the connected flag in step with the socket's state.
 * It passes text frames and failures to the caller's ChatStreamListener through HandlerUtils.post.
 * Opening and closing give the listener no call. disconnect only acts on a socket that connect has
 * stored.
 */
package app.ai.net

import com.braranor.bose.commontools.utils.HandlerUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Locale

object WebSocketManager {
    var webSocket: WebSocket? = null
    const val WSS_URL = "wss://drawing-service.example/app/ws?x-token=%s"
    const val WS_URL = "ws://192.168.1.162:9999/ws?x-token=%s"
    /**
     * Becomes true only in onOpen and false on failure, closing or closed; it stays false until a
     * connect succeeds.
     */
    var connected = false

    private class WebSocketCallback(private val callback: ChatStreamListener<String>?) : WebSocketListener() {
        private fun notifyMessage(h: ChatStreamListener<String>?, text: String) {
            h?.onMessage(text)
        }

        private fun notifyFailure(h: ChatStreamListener<String>?, t: Throwable) {
            // Falls back to toString when the throwable has no message, so onError always gets a
            // non-null string.
            h?.onError(t.message ?: t.toString())
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            connected = true
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // Handed to HandlerUtils.post instead of calling the listener on OkHttp's socket
            // thread.
            HandlerUtils.post {notifyMessage(callback, text)}
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            connected = false
            HandlerUtils.post {notifyFailure(callback, t)}
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            connected = false
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            connected = false
        }
    }

    fun connect(token: String, callback: ChatStreamListener<String>?) {
        val client = OkHttpClient.Builder().build()
        // The token fills the single %s in WSS_URL as given; the system property "bose.chatWsUrl"
        // (same form) points tests and local runs at a service on this machine.
        val request = Request.Builder().url(String.format(Locale.US, System.getProperty("bose.chatWsUrl", WSS_URL), token)).build()
        webSocket = client.newWebSocket(request, WebSocketCallback(callback))
    }

    fun disconnect() {
        // 1000 is the WebSocket normal-closure code. This does nothing before any connect, and
        // connected turns false only when onClosing or onClosed arrives later.
        webSocket?.close(1000, "Normal Close")
    }
}
