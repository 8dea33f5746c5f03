/*
 * Pairs a possibly null service zone with the time it expires.
 */
package app.ride

import app.zones.ServiceZone

data class ZoneCacheEntry(val zone: ServiceZone?, val expiresAt: Long)
