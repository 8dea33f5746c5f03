@file:JvmName("UserKt")

package com.seltetix.core.models

import collections.ListUtils
import app.payment.StringUtils

fun User.getEffectiveDriverWorlds(): List<DriverWorld> {
    // The single driverWorld is used only when the driverWorlds list is empty.
    val worlds = driverWorlds.ifEmpty { driverWorld?.let { StringUtils.singletonList(it) } ?: emptyList() }
    return ListUtils.copyList(worlds)
}

fun User.getPrimaryDriverWorld(): DriverWorld? {
    return ListUtils.firstItem(this.getEffectiveDriverWorlds())
}

fun User.isPassenger(): Boolean {
    // Roles match exact case-sensitive strings. Passengers carry the "User" role.
    return roles.contains("User")
}

fun User.isDriver(): Boolean {
    return roles.contains("Driver")
}

fun User.isAdmin(): Boolean {
    return roles.contains("Admin")
}
