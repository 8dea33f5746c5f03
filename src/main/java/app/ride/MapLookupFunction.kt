package app.ride

import com.seltetix.core.models.LogisticsCategory

// kind 0 looks up a string value by key; any other kind builds a display label for a logistics category
internal class MapLookupFunction(
    private val map: Map<*, *>,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A non-String key throws ClassCastException, while a missing or non-String value
            // yields null.
            val id = p1 as String
            map[id] as? String
        }
        else -> {
            // Throws ClassCastException on a non-category; with no mapped name, "HEAVY_TRUCK"
            // becomes "Heavy Truck".
            val category = p1 as LogisticsCategory
            (map[category] as String?) ?: category.name.replace('_', ' ')
                .split(" ").joinToString(" ") { part ->
                    part.replaceFirstChar { it.uppercase() }
                }
        }
    }
}
