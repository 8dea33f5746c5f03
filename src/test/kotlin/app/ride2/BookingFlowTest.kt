package app.ride2

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import app.passenger.ui2.RideFlowCoordinator
import app.ride.RideRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.seltetix.core.models.RideStatus
import com.seltetix.passenger.MainActivity
import com.seltetix.passenger.SignedIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import maps.ShadowNativeMap
import maps.loadMap
import maps.tapMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.seltetix.passenger.online
import com.seltetix.passenger.waitForText

/**
 * The booking jobs from the app's start: a signed-in passenger at the Basra position the GPS
 * setting gives confirms the pickup on the home map, taps the airport as the drop and confirms it;
 * the booking form then shows, and its request opens the driver search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeMap::class], qualifiers = "w411dp-h914dp")
class BookingFlowTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var uid: String

    @After fun clearGps() { System.clearProperty("passenger.gps") }

    /** The home with the trip Basra (GPS) to Basra airport (tapped) set, at the booking form. */
    private fun openForm(drop: LatLng = LatLng(30.5491, 47.6621)) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        online(app)
        System.setProperty("passenger.gps", "30.5085,47.7804")
        uid = SignedIn.passenger()
        // Each test starts as a fresh launch: no ride, no cancel's search hold (SeniorModeHandler kind 3)
        // and no pricing or promos cached by the process.
        RideFlowCoordinator.updateActiveRide(null)
        RideFlowCoordinator.rideStartedMillis = 0L
        RideFlowCoordinator.trackedRideId = null
        RideLayout.ModalSheet.cachedPricing = null
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("History").performClick()
        compose.onNodeWithText("Home").performClick()
        loadMap()
        waitForText("Confirm pickup")
        compose.onNodeWithText("Confirm pickup").performClick()
        waitForText("Confirm drop-off")
        tapMap(drop)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Confirm drop-off").fetchSemanticsNodes().any() && !compose.onAllNodes(hasText("Loading", substring = true)).fetchSemanticsNodes().any() }
        compose.onNodeWithText("Confirm drop-off").performClick()
        waitForText("Request ride")
        // The route's distance prices the chosen type.
        compose.waitUntil(15_000) { priceOf("Economy") != "0 IQD" }
    }


    private fun waitForText(text: String) = compose.waitForText(text)

    /** The price a ride type's card shows (its last text). */
    private fun priceOf(type: String): String =
        compose.onAllNodes(hasText(type)).fetchSemanticsNodes().firstNotNullOf { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.lastOrNull()?.text?.takeIf { it.endsWith("IQD") }
        }

    private fun loadMap() = scenario.loadMap(compose)
    private fun tapMap(point: LatLng) = scenario.tapMap(compose, point)

    /** The passenger's rides in the in-process Firestore. */
    private fun rides() = runBlocking {
        val repository = RideRepository()
        FirebaseFirestore.getInstance().collection("rides").whereEqualTo("userId", uid).get(com.google.firebase.firestore.Source.DEFAULT).await().documents.mapNotNull { repository.rideFromDoc(it) }
    }

    private fun request() {
        compose.onNodeWithText("Request ride").performScrollTo().performClick()
        waitForText("Looking for a driver")
    }

    @Test
    fun rideTypesOfTheCityListWithTheChosenOnePricedAndChangingTheTypeRepricesIt() {
        openForm()
        for (type in listOf("Economy", "Plus", "Business")) compose.onNodeWithText(type, substring = true).assertExists()
        val economy = priceOf("Economy")
        compose.onNodeWithText("Plus", substring = true).performClick()
        compose.waitUntil(5_000) { priceOf("Economy") == "750 IQD" }
        assertNotEquals("0 IQD", priceOf("Plus"))
        assertNotEquals(economy, priceOf("Plus"))
    }

    @Test
    fun theRequestStoresOneSearchingRideWithTheChosenFieldsAndShowsTheSearch() {
        openForm()
        val fare = priceOf("Economy")
        compose.onAllNodesWithText("Wallet").filter(hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        // Two taps before the screen changes leave one searching ride (a request still in flight is
        // refused; one already stored is superseded).
        val order = compose.onNodeWithText("Request ride").performScrollTo().fetchSemanticsNode().config[SemanticsActions.OnClick].action!!
        // The request's params carry the payment (the superseded ride's cancel clears them after).
        val paid = java.util.concurrent.atomic.AtomicReference<String?>()
        compose.runOnUiThread { order(); order() }
        compose.waitUntil(5_000) { RideFlowCoordinator.rideParamsState.value?.paymentType?.also(paid::set) != null }
        waitForText("Looking for a driver")
        val ride = rides().single { it.status == RideStatus.searching }
        assertEquals(RideStatus.searching, ride.status)
        assertEquals("Economy", ride.rideType.name)
        assertEquals(fare, "%,.0f IQD".format(ride.estimatedFare))
        assertTrue(ride.dropLocation.address!!.contains("Basra"))
        assertEquals("wallet", paid.get())
    }

    private fun seedPromos() {
        val promos = FirebaseFirestore.getInstance().collection("promos")
        promos.document("ride20").set(mapOf("code" to "RIDE20", "status" to "active", "isActive" to true, "discountPercent" to 20))
        promos.document("old5").set(mapOf("code" to "OLD5", "status" to "inactive", "isActive" to false, "discountPercent" to 5))
    }

    private fun applyPromo(code: String) {
        compose.onNodeWithText("Promo code").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.onNodeWithText("Apply").performClick()
    }

    @Test
    fun anActivePromoCodeIsAppliedAndStoredAnInactiveOrUnknownOneShowsTheError() {
        seedPromos()
        openForm()
        for (code in listOf("OLD5", "NOPE")) {
            applyPromo(code)
            waitForText("This code is not valid")
            Espresso.pressBack()
            compose.waitForIdle()
        }
        applyPromo(" ride20 ")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Apply").fetchSemanticsNodes().isEmpty() }
        request()
        assertEquals("RIDE20", rides().single().promoCode)
    }

    @Test
    fun changingTheTypeWhileSearchingRepricesItWithTheRidesPromo() {
        seedPromos()
        openForm()
        applyPromo("RIDE20")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Apply").fetchSemanticsNodes().isEmpty() }
        request()
        compose.onNodeWithText("Change ride type").performScrollTo().performClick()
        compose.onNodeWithText("Plus").performScrollTo().performClick()
        compose.waitUntil(15_000) { rides().single { it.status == RideStatus.searching }.rideType.name == "Plus" }
        val ride = rides().single { it.status == RideStatus.searching }
        val config = runBlocking { app.ride.PricingConfigRepository().fetchTaxiConfig() }
        val plus = (config.cityOverrideOrNull(ride.pickupCityId) ?: config.rootTaxiPricingData()).rideTypes.first { it.name == "Plus" }.toRideType()
        fun fare(promo: com.seltetix.core.models.Promo?) =
            app.passenger.ui2.FareCalculator.estimateFare(ride, plus, config, null, app.pricing.PricingContext(), promo).offeredFare
        val promo = runBlocking { app.ride.PromoRepository().findPromo("RIDE20") }
        assertEquals(fare(promo), ride.estimatedFare, 0.0)
        assertTrue(ride.estimatedFare < fare(null))
    }

    @Test
    fun roundTripChosenInTheOptionsIsStoredWithTheRide() {
        openForm()
        compose.onNodeWithText("Ride options").performClick()
        compose.onNodeWithText("Round trip").performClick()
        compose.onNodeWithContentDescription("Close").performClick()
        compose.waitForIdle()
        request()
        assertTrue(rides().single().isRoundTrip)
    }

    @Test
    fun aStopAddedFromTheOptionsIsStoredWithTheRide() {
        openForm(drop = LatLng(30.53, 47.83))
        compose.onNodeWithText("Ride options").performClick()
        compose.onNodeWithText("Add a stop").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Basra Int")
        waitForText("Basra International Airport")
        compose.onNodeWithText("Basra International Airport").performClick()
        waitForText("Request ride")
        request()
        val stop = rides().single().stopLocation!!
        assertEquals(30.5491, stop.coordinate.latitude, 1e-6)
    }

    @Test
    fun cancellingWhileSearchingStoresTheCancellation() {
        openForm()
        request()
        compose.onNodeWithText("Cancel ride").performScrollTo().performClick()
        compose.onNodeWithText("Plans changed").performClick()
        compose.onNodeWithText("Yes, cancel").performClick()
        compose.waitUntil(15_000) { rides().single().status == RideStatus.cancelled }
        assertEquals("plans_changed", rides().single().cancellationReason)
        // A ride no driver took is cleared at once and the app is back on main.
        waitForText("Where to?")
        assertTrue(compose.onAllNodesWithText("Looking for a driver").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aRideNobodyTakesExpiresAfterTheSearchTime() {
        openForm()
        request()
        compose.mainClock.advanceTimeBy(71_000)
        waitForText("No driver was found")
        val ride = rides().single()
        assertEquals(RideStatus.cancelled, ride.status)
        assertEquals("No driver found", ride.cancellationReason)
    }

    @Test
    fun theRushAddsTheCitysUrgencyFeeToTheOffer() {
        openForm()
        request()
        val offer = rides().single().offeredFare!!
        compose.onNodeWithText("Rush").performScrollTo().performClick()
        compose.onAllNodesWithText("Rush").fetchSemanticsNodes().let { compose.onAllNodesWithText("Rush")[it.size - 1].performClick() }
        compose.waitUntil(15_000) { rides().single().isUrgent }
        val ride = rides().single()
        assertEquals(offer + ride.urgencyFee!!, ride.offeredFare!!, 0.0)
        assertTrue(ride.urgencyFee!! >= 500.0)
        // The fee is the tip of StartPaymentCoroutine's offer: over the estimate (at least 1000) as
        // the minimum, and the search then looks at the passenger's price.
        assertEquals(ride.estimatedFare.coerceAtLeast(1000.0), ride.minimumFare!!, 0.0)
        waitForText("Looking for a driver at your price")
    }

    @Test
    fun aRushThatCannotBeStoredShowsWhyByToast() {
        openForm()
        request()
        // The ride's document is gone (another device removed it): the offer's update fails.
        runBlocking { FirebaseFirestore.getInstance().collection("rides").document(rides().single().id).delete().await() }
        compose.onNodeWithText("Rush").performScrollTo().performClick()
        compose.onAllNodesWithText("Rush").fetchSemanticsNodes().let { compose.onAllNodesWithText("Rush")[it.size - 1].performClick() }
        compose.waitUntil(15_000) { ShadowToast.getTextOfLatestToast()?.contains("No document to update") == true }
        waitForText("Looking for a driver")
        // No offer was stored, so the title does not say the search is at the passenger's price.
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("at your price", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun thePassengersOwnFareIsSent() {
        openForm()
        request()
        // The sheet's slider offers the estimate (at least 1000) up to twice it, in steps of 250.
        val fare = Math.round((rides().single().estimatedFare.coerceAtLeast(1000.0) + 500) / 250) * 250.0
        compose.onNodeWithText("Offer your fare").performScrollTo().performClick()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(fare.toFloat()) }
        compose.onNodeWithText("Send offer").performScrollTo().performClick()
        waitForText("Looking for a driver at your price")
        assertEquals(fare, rides().single().offeredFare!!, 0.0)
    }
}
