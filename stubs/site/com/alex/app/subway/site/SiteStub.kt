// Stand-in for the site www.bjsubway.com, which can't be reached here: an HTTPS server on localhost that serves
// the files of the folder that a test hands it, by request path (a path ending in "/" serves its index.html);
// anything else gets 404. It points the app at itself (the "subway.url" setting) and makes this JVM trust it.
package com.alex.app.subway.site

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import java.io.File
import java.security.KeyStore

object SiteStub {
    private var folder = File(".")
    private val server = MockWebServer()

    init {
        val cert = HeldCertificate.Builder().addSubjectAlternativeName("localhost")
            .addSubjectAlternativeName("127.0.0.1").build()
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        store.setCertificateEntry("site", cert.certificate())
        val file = File.createTempFile("site", ".p12")
        file.outputStream().use { store.store(it, "site".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "site")
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false)
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.substringBefore('?')
                val file = File(folder, if (path.endsWith("/")) path + "index.html" else path)
                return if (file.isFile) MockResponse().setBody(Buffer().write(file.readBytes()))
                else MockResponse().setResponseCode(404)
            }
        })
        server.start()
        System.setProperty("subway.url", server.url("/").toString())
    }

    /**
     * Serves this folder from now on; returns the site's base URL.
     */
    fun serve(folder: File): String {
        this.folder = folder
        return server.url("/").toString()
    }
}
