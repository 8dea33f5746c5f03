package com.seltetix.passenger

import mapservices.MapServicesServer
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Registered with surefire (pom.xml), so it runs before every test run and the start command:
 * starts the local stand-in of the routing, geocoding and places services and points the app's
 * setting, the system property passenger.http.base, at it. No request reaches a real host.
 */
class LocalServices : RunListener() {
    override fun testRunStarted(description: Description?) {
        val server = MapServicesServer.start()
        System.setProperty("passenger.http.base", "http://127.0.0.1:${server.address.port}")
    }
}
