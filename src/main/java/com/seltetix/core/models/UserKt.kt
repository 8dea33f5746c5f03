/*
 * Extension functions on User that resolve its driver worlds and check its roles by exact,
 * case-sensitive names.
 */
@file:JvmName("UserKt")

package com.seltetix.core.models


fun User.getEffectiveDriverWorlds(): List<DriverWorld> {
    // An empty driverWorlds list falls back to the single driverWorld, or to an empty list if that
    // is null.
    val worlds = driverWorlds.ifEmpty { driverWorld?.let { listOf(it) } ?: emptyList() }
    return worlds.toList()
}

fun User.getPrimaryDriverWorld(): DriverWorld? {
    return this.getEffectiveDriverWorlds().firstOrNull()
}

fun User.isPassenger(): Boolean {
    return roles.contains("User")
}

fun User.isDriver(): Boolean {
    return roles.contains("Driver")
}

fun User.isAdmin(): Boolean {
    return roles.contains("Admin")
}
