package app.passenger.profile

/* The edit screen's collaborators under the names ProfileScreenContent gives them. */

/** Deletes the signed-in account (deleteAccount). */
typealias AccountRemover = app.ride.AuthRepository

/** Writes the profile (setUserData, setPendingProfileImage). */
typealias ProfileSaver = app.ride.UserRepository
