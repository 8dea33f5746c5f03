package app.ride

data class CacheEntry(val zone: GeocodeResult?, val expiresAt: Long)
