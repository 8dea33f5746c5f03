package com.seltetix.passenger

import com.google.firebase.auth.AuthBackend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import kotlin.random.Random

/**
 * A signed-in start for the job tests, as the app's own sign-in and sign-up leave a passenger: the
 * number's account signed in to the Auth stand-in by a custom token (what verifyOtp answers), and
 * its users/{uid} document in the in-process Firestore with a completed profile. Call it before
 * MainActivity starts; it returns the uid.
 */
object SignedIn {
    fun passenger(phone: String = "+9647" + Random.nextInt(100_000_000, 999_999_999), firstName: String = "Sara", lastName: String = "Ali"): String {
        val uid = AuthBackend.uidForPhone(phone)
        FirebaseAuth.getInstance().signInWithCustomToken(AuthBackend.createCustomToken(uid))
        FirebaseFirestore.getInstance().collection("users").document(uid).set(
            mapOf(
                "id" to uid,
                "firstName" to firstName,
                "lastName" to lastName,
                "phoneNumber" to phone,
                "city" to "Baghdad",
                "dateOfBirth" to Date(631152000000L),
                "role" to "User",
                "roles" to listOf("User"),
                "isProfileCompleted" to true,
                "createdAt" to Date(),
            ),
        )
        return uid
    }
}
