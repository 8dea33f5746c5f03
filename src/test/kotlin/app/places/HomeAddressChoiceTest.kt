package app.places

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The home's pickup address: which of the free geocoders and Google names the point. */
class HomeAddressChoiceTest {
    private val geocoder = Geocoder2("")
    private fun candidate(address: String) = GeocodeCandidate(address, address.split(',').size, false)

    @Test
    fun addressChoiceBetweenGeocoders() {
        val nominatim = candidate("Karrada, Baghdad")
        val photon = candidate("Karrada, Baghdad, Baghdad Governorate")
        val google = candidate("Street 62, Karrada, Baghdad, Iraq")
        // Both free answers have several parts, so the longer label wins, and Google never
        // replaces a free address of several parts.
        assertEquals(photon, geocoder.chooseBest(nominatim, photon, google))
        // A free answer of one part gives way to Google's fuller one.
        assertEquals(google, geocoder.chooseBest(candidate("Baghdad"), null, google))
        // Without Google, the free answer stands; with nothing, there is no choice.
        assertEquals(nominatim, geocoder.chooseBest(nominatim, null, null))
        assertNull(geocoder.chooseBest(null, null, null))
    }
}
