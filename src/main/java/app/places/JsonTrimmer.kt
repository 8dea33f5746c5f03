package app.places

import org.json.JSONObject

/**
 * Returns the string value stored under the given key in [json], trimmed.
 */
internal class JsonTrimmer(private val json: JSONObject) : Function1<String, String> {
    override fun invoke(key: String): String {
        // A missing key gives an empty string, not null.
        return json.optString(key).trim()
    }
}
