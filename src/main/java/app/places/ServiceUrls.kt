package app.places

import java.net.URL
import java.net.URLConnection

/**
 * Opens the requests of the routing, geocoding and places clients. Their URLs name the real
 * services; when the system property "passenger.http.base" names a base URL, each request goes
 * there instead, as base/host/path?query (for example
 * http://127.0.0.1:8080/router.project-osrm.org/route/v1/driving/...).
 */
internal object ServiceUrls {
    fun open(url: URL): URLConnection {
        val base = System.getProperty("passenger.http.base")
        if (base.isNullOrBlank()) {
            return url.openConnection()
        }
        return URL(base.trimEnd('/') + "/" + url.host + url.file).openConnection()
    }
}
