package com.seltetix.passenger

import android.location.Location
import app.places.Geocoder2
import app.places.RouteClient
import app.places.RouteRequestLambda
import app.ride2.AddressLookupSuspend
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's routing, reverse-geocoding and places clients, on the local stand-in that
// LocalServices points passenger.http.base at.
@RunWith(RobolectricTestRunner::class)
class HttpClientsTest {
    @Test
    fun routeBetweenTwoPoints() = runBlocking {
        val pickup = LatLng(33.3406, 44.4009)
        val drop = LatLng(33.3128, 44.3617)
        val route = RouteRequestLambda(RouteClient(""), pickup, drop, emptyList()).invoke(this)

        assertNotNull(route)
        val straight = FloatArray(1).also { Location.distanceBetween(pickup.latitude, pickup.longitude, drop.latitude, drop.longitude, it) }[0]
        assertEquals(straight.toDouble(), route!!.distanceMeters.toDouble(), straight * 0.01)
        assertTrue(route.durationSeconds > 0)
        assertEquals(pickup.latitude, route.points.first().latitude, 1e-5)
        assertEquals(drop.longitude, route.points.last().longitude, 1e-5)
        assertTrue(route.points.size > 2)
    }

    @Test
    fun reverseGeocodeNamesTheNearestCity() = runBlocking {
        val nearErbil = LatLng(36.2050, 44.0300)
        assertTrue(AddressLookupSuspend(Geocoder2(""), nearErbil, "en")()!!.contains("Erbil"))
        assertTrue(AddressLookupSuspend(Geocoder2(""), nearErbil, "ar")()!!.contains("أربيل"))
    }

    @Test
    fun placesSearchNamesAPlaceWithinTwentyMetres() = runBlocking {
        val geocoder = Geocoder2("test-key")
        val address = geocoder.resolveCandidate(LatLng(33.31285, 44.36175), "en").address
        assertTrue(address, address.startsWith("Al-Zawraa Park, "))
        assertTrue(address, address.endsWith("Baghdad"))
        assertFalse(geocoder.resolveCandidate(LatLng(33.3200, 44.3700), "en").address.contains("Park"))
    }
}
