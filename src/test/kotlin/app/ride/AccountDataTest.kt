package app.ride

import app.firebase.FirestoreProvider
import com.google.firebase.firestore.SetOptions
import com.seltetix.core.models.Coordinate
import com.seltetix.core.models.Location
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.SavedLocation
import com.seltetix.core.models.TransactionType
import com.seltetix.core.models.TrustedContact
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountDataTest {
    private val db get() = FirestoreProvider.firestore()
    private val users = UserRepository()
    private val pricing = PricingConfigRepository()

    private suspend fun setOverride(city: String, data: Map<String, Any>) =
        db.collection("pricing_config").document("taxi_pricing")
            .set(mapOf("cityOverrides" to mapOf(city to data)), SetOptions.merge()).await()

    private suspend fun addTransaction(userId: String, data: Map<String, Any>) =
        db.collection("users").document(userId).collection("transactions").add(data).await()

    @Test
    fun loadsPricingAndRideTypes() = runBlocking {
        setOverride("Erbil", mapOf("minCharge" to 4500, "rideTypes" to listOf(mapOf("id" to "saver", "name" to "Saver", "baseFare" to 600))))
        val config = pricing.fetchTaxiConfig()
        assertEquals(listOf("economy", "plus", "business", "xl"), config.resolveForCity(null).rideTypes.map { it.id })
        val erbil = config.resolveForCity("Erbil")
        assertEquals(listOf("saver" to 600.0), erbil.rideTypes.map { it.id to it.baseFare })
        assertEquals(4500.0, erbil.minCharge, 0.0)
    }

    @Test
    fun cityPricingMatchesAliasesAndFallsBackToTheRoot() = runBlocking {
        setOverride("Najaf", mapOf("minCharge" to 5000))
        val config = pricing.fetchTaxiConfig()
        val najaf = config.resolveForCity("النجف")
        assertEquals(5000.0, najaf.minCharge, 0.0)
        assertEquals(config.rideTypes, najaf.rideTypes)
        assertEquals(3000.0, config.resolveForCity("Atlantis").minCharge, 0.0)
        val zones = pricing.fetchServiceZoneIds()
        assertTrue("baghdad" in zones && "basra" !in zones)
    }

    @Test
    fun savesAndListsASavedPlaceAndATrustedContact() = runBlocking {
        val uid = "u-" + UUID.randomUUID()
        users.setUserData(uid, mapOf("firstName" to "Ann"))
        val home = SavedLocation("home", "Home", Location(address = "Karrada", coordinate = Coordinate(33.3, 44.4)), "home")
        users.updateSavedLocations(uid, listOf(home))
        users.updateTrustedContacts(uid, listOf(TrustedContact("c1", "Sam", "+9647700000000")))
        val user = users.getUser(uid)!!
        assertEquals(listOf(home), user.savedLocations)
        assertEquals(listOf("Sam"), user.trustedContacts.map { it.name })
    }

    @Test
    fun listsNeedAProfileAndAMissingUserReadsAsNull() = runBlocking {
        val uid = "u-" + UUID.randomUUID()
        assertTrue(runCatching { users.updateTrustedContacts(uid, emptyList()) }.isFailure)
        assertNull(users.getUser(uid))
    }

    @Test
    fun loadsWalletTransactionsNewestFirst() = runBlocking {
        val uid = "u-" + UUID.randomUUID()
        addTransaction(uid, mapOf("type" to "payment", "amount" to 5000, "rideId" to "r1", "createdAt" to Date(1_000)))
        addTransaction(uid, mapOf("type" to "wallet_topup", "amount" to 20000, "createdAt" to Date(2_000)))
        val list = TransactionRepository().fetchTransactions(uid)
        assertEquals(listOf(TransactionType.walletTopUp to 20000.0, TransactionType.payment to 5000.0), list.map { it.type to it.amount })
        assertEquals("r1", list[1].rideId)
    }

    @Test
    fun looselyWrittenTransactionsAreReadTolerantly() = runBlocking {
        val uid = "u-" + UUID.randomUUID()
        addTransaction(uid, mapOf("type" to "Top Up", "amount" to "2500", "paymentMethod" to mapOf("type" to "Zain Cash "), "createdAt" to Date(3_000)))
        addTransaction(uid, mapOf("type" to "bonus", "amount" to "n/a", "createdAt" to Date(2_000)))
        addTransaction(uid, mapOf("type" to "cash_out", "createdAt" to Date(1_000)))
        val list = TransactionRepository().fetchTransactions(uid)
        assertEquals(listOf(TransactionType.topup, TransactionType.payment, TransactionType.withdrawal), list.map { it.type })
        assertEquals(listOf(2500.0, 0.0, 0.0), list.map { it.amount })
        assertEquals(PaymentType.zainCash, list[0].paymentMethod?.type)
    }
}
