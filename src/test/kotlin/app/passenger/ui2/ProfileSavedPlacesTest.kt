package app.passenger.ui2

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.passenger.SignedIn
import androidx.compose.runtime.mutableStateOf
import maps.ShadowNativeMap
import maps.loadMap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMap::class])
class ProfileSavedPlacesTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val journey = ProfileJourney(compose)

    /** The picker's map comes up as a device's renderer brings it, then is panned to [point]. */
    private fun panPickerTo(point: LatLng) {
        val map = journey.scenario.loadMap(compose)
        journey.scenario.onActivity { map.moveCamera(CameraUpdateFactory.newLatLng(point)) }
    }

    private fun savedPlaces(uid: String): List<Map<*, *>> =
        FirebaseFirestore.getInstance().collection("users").document(uid).get().result.get("savedLocations") as List<Map<*, *>>? ?: emptyList()

    /** From the menu: a place added on the map picker, its category and name given. */
    private fun addPlace(point: LatLng, address: String, category: String, name: String?) {
        compose.onNodeWithText("Add new place").performClick()
        journey.waitForText("Pick on map")
        panPickerTo(point)
        journey.waitForText(address)
        compose.onNodeWithText("Confirm").performClick()
        journey.waitForText("Name this place")
        if (name != null) compose.onNode(hasSetTextAction()).performTextInput(name)
        compose.onNodeWithText(category).performClick()
        compose.onNodeWithText("Save place").performScrollTo().performClick()
        journey.waitForText("Add new place")
    }

    @Test
    fun placesAddedFromTheMapPickerAreListedAndOneIsDeleted() {
        val uid = SignedIn.passenger()
        journey.openProfileTab("Sara Ali")
        journey.openEntry("Saved places")
        journey.waitForText("No saved places")
        addPlace(LatLng(30.5085, 47.7804), "Basra", "Home", "Grandma")
        journey.waitForText("Grandma")
        // A place left unnamed takes its category's name.
        addPlace(LatLng(36.1911, 44.0092), "Erbil", "Work", null)
        journey.waitForText("Work")
        val stored = savedPlaces(uid)
        assertEquals(listOf("Grandma" to "home", "Work" to "work"), stored.map { it["title"] to it["icon"] })
        assertEquals(36.1911, ((stored[1]["location"] as Map<*, *>)["coordinate"] as Map<*, *>)["latitude"] as Double, 1e-6)
        // The first row is Grandma's: its remove button.
        val removeButtons = compose.onAllNodes(hasContentDescription("Remove"))
        removeButtons[0].performClick()
        journey.waitUntil { savedPlaces(uid).size == 1 }
        assertEquals("Work", savedPlaces(uid).single()["title"])
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Grandma")).fetchSemanticsNodes().isEmpty() }
    }

    /** LocationFormAction's rules: no point sends the form back to the map with its message; an unknown category names the place Other. */
    @Test
    fun aPlaceNeedsAPointAndAnUnknownCategoryIsNamedOther() {
        val uid = SignedIn.passenger()
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val point = mutableStateOf<com.google.android.gms.maps.model.LatLng?>(null)
        val error = mutableStateOf<String?>(null)
        val step = mutableStateOf<LocationPickMode?>(LocationPickMode.NameLocation)
        val saving = mutableStateOf(false)
        val done = mutableStateOf(false)
        fun save() = LocationFormAction(
            point, error, step, mutableStateOf("club"), mutableStateOf(" "), mutableStateOf("Karrada"), saving, mutableStateOf(true),
            mutableStateOf(false), uid, "Pick a point", context, kotlinx.coroutines.MainScope(), app.ride.UserRepository(), {}, { done.value = true },
            mutableStateOf(null), mutableStateOf(null),
        )()
        save()
        assertEquals("Pick a point" to LocationPickMode.PickLocation, error.value to step.value)
        assertEquals(false, saving.value)
        point.value = com.google.android.gms.maps.model.LatLng(33.3, 44.4)
        save()
        for (tick in 1..100) if (!done.value) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(listOf("Other" to "club"), savedPlaces(uid).map { it["title"] to it["icon"] })
        assertEquals(null to null, step.value to point.value)
    }
}
