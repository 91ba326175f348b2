// Test plumbing for the Graph stand-in: Facebook's Graph server cannot be reached here, so in the test JVM the
// Facebook SDK's Graph host is routed to the stand-in server's Graph endpoint (StubServer, /graph/…).
package com.rennera.shopmore.login

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

object FacebookGraphRoute {
    private const val GRAPH_HOST = "graph.facebook.com"

    /**
     * Routes https://graph.facebook.com/… to {shopmore.api_url}/graph/…; every other https URL keeps the JDK's
     * handler. The factory can be set once per JVM: later calls find it set.
     */
    fun install() {
        val https = URL("https://localhost/") // made before the factory: it holds the JDK's https handler
        val apiUrl = System.getProperty("shopmore.api_url", "https://127.0.0.1:18089")
        try {
            URL.setURLStreamHandlerFactory { protocol ->
                if (protocol != "https") null else object : URLStreamHandler() {
                    override fun openConnection(u: URL): URLConnection =
                        if (u.host != GRAPH_HOST) URL(https, u.toString()).openConnection()
                        else AndroidLikeConnection(u, URL("$apiUrl/graph${u.file}").openConnection() as HttpURLConnection)
                }
            }
        } catch (e: Error) {
            // set by an earlier test in this JVM
        }
    }

    /**
     * The JDK's connection to [target], taking its settings when it connects. Like Android's connection, chunked
     * streaming applies only when there is a body: the SDK sets it on every request, and the JDK's connection would
     * then demand a body from a GET.
     */
    private class AndroidLikeConnection(url: URL, private val target: HttpURLConnection) : HttpURLConnection(url) {
        private fun open(): HttpURLConnection {
            if (!connected) {
                target.requestMethod = method
                target.doOutput = doOutput
                if (doOutput && chunkLength != -1) target.setChunkedStreamingMode(chunkLength)
                target.connectTimeout = connectTimeout
                target.readTimeout = readTimeout
                requestProperties.forEach { (key, values) -> values.forEach { target.addRequestProperty(key, it) } }
                connected = true
            }
            return target
        }

        override fun connect() = open().connect()
        override fun disconnect() = target.disconnect()
        override fun usingProxy() = false
        override fun getOutputStream() = open().outputStream
        override fun getInputStream() = open().inputStream
        override fun getErrorStream() = open().errorStream
        override fun getResponseCode() = open().responseCode
        override fun getHeaderField(name: String?) = open().getHeaderField(name)
        override fun getHeaderField(n: Int) = open().getHeaderField(n)
        override fun getHeaderFieldKey(n: Int) = open().getHeaderFieldKey(n)
        override fun getHeaderFields() = open().headerFields
    }
}
