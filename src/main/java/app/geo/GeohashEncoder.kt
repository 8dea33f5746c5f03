package app.geo

/** Geohash cells of coordinates, for the pickup fields that dispatch queries by area. */
object GeohashEncoder {
    private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"

    /**
     * The standard base-32 geohash of the point with the given number of characters.
     */
    fun encode(latitude: Double, longitude: Double, precision: Int): String {
        var latMin = -90.0
        var latMax = 90.0
        var lngMin = -180.0
        var lngMax = 180.0
        val hash = StringBuilder()
        var evenBit = true
        var bit = 0
        var ch = 0
        while (hash.length < precision) {
            if (evenBit) {
                val mid = (lngMin + lngMax) / 2
                if (longitude >= mid) {
                    ch = ch * 2 + 1
                    lngMin = mid
                } else {
                    ch *= 2
                    lngMax = mid
                }
            } else {
                val mid = (latMin + latMax) / 2
                if (latitude >= mid) {
                    ch = ch * 2 + 1
                    latMin = mid
                } else {
                    ch *= 2
                    latMax = mid
                }
            }
            evenBit = !evenBit
            if (++bit == 5) {
                hash.append(BASE32[ch])
                bit = 0
                ch = 0
            }
        }
        return hash.toString()
    }
}
