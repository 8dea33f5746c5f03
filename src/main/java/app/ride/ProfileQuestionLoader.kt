/*
 * Builds the passenger profile-completion questionnaire from a Firestore config document, falling
 * back to a built-in set. loadQuestions reads the document and applies the enable flag. It then
 * turns each raw map into a question through parseQuestion, which uses toQuestionKey to derive ids
 * that the document leaves out. Malformed entries are dropped one by one rather than failing the
 * whole load.
 */
package app.ride

import app.firebase.FirestoreProvider
import com.seltetix.core.models.ProfileCompletionQuestion
import com.seltetix.core.models.ProfileCompletionQuestionOption
import com.seltetix.core.models.ProfileCompletionQuestionType
import kotlinx.coroutines.tasks.await
import java.util.Locale
import java.util.UUID

class ProfileQuestionLoader {
    /**
     * These are returned whenever the config document is missing or none of its entries parse.
     */
    fun defaultQuestions(): List<ProfileCompletionQuestion> = listOf(
        ProfileCompletionQuestion(
            id = "preferred_ride_type",
            key = "preferred_ride_type",
            type = ProfileCompletionQuestionType.single_select,
            title = "What ride type do you usually prefer?",
            titleAr = "ما نوع الرحلة الذي تفضله عادة؟",
            required = true,
            options = listOf(
                ProfileCompletionQuestionOption("economy", "Economy", "اقتصادي"),
                ProfileCompletionQuestionOption("comfort", "Comfort", "مريح"),
                ProfileCompletionQuestionOption("luxury", "Luxury", "فاخر"),
                ProfileCompletionQuestionOption("any", "Any", "أي نوع")
            )
        ),
        ProfileCompletionQuestion(
            id = "ride_priorities",
            key = "ride_priorities",
            type = ProfileCompletionQuestionType.multi_select,
            title = "What matters most to you?",
            titleAr = "ما الأكثر أهمية بالنسبة لك؟",
            required = true,
            options = listOf(
                ProfileCompletionQuestionOption("fast_arrival", "Fast arrival", "وصول سريع"),
                ProfileCompletionQuestionOption("quality", "Quality ride", "جودة الرحلة"),
                ProfileCompletionQuestionOption("low_price", "Low price", "سعر منخفض")
            )
        ),
        ProfileCompletionQuestion(
            id = "city",
            key = "city",
            type = ProfileCompletionQuestionType.city_select,
            title = "Which city are you in?",
            titleAr = "في أي مدينة أنت؟",
            placeholder = "Select a city",
            placeholderAr = "اختر المدينة",
            required = true
        ),
        ProfileCompletionQuestion(
            id = "age",
            key = "age",
            type = ProfileCompletionQuestionType.number,
            title = "How old are you?",
            titleAr = "كم عمرك؟",
            placeholder = "Enter your age",
            placeholderAr = "أدخل عمرك",
            required = true,
            minValue = 18,
            maxValue = 99
        )
    )

    /**
     * Any run of characters other than ASCII letters and digits becomes one underscore, for
     * example "Fast Arrival!" becomes "fast_arrival". A label with no ASCII letters or digits,
     * such as a purely Arabic one, yields a random UUID, so that id changes on every load.
     */
    internal fun toQuestionKey(value: String): String {
        val raw = value.trim().lowercase(Locale.ROOT)
            .replace(Regex("[^a-z0-9]+"), "_")
            .trim('_')
        return raw.ifEmpty { UUID.randomUUID().toString() }
    }

    /**
     * Firestore read failures propagate as exceptions from await, with no fallback to the
     * defaults.
     */
    suspend fun loadQuestions(): List<ProfileCompletionQuestion> {
        val snapshot = FirestoreProvider.firestore()
            .collection("app_config")
            .document("passenger_profile_questions")
            .get()
            .await()
        if (!snapshot.exists()) return defaultQuestions()

        // "enabled" is checked first and the second field only when it is absent. With neither
        // field present, the questions are treated as enabled.
        val enabled = snapshot.getBoolean("enabled")
            ?: snapshot.getBoolean("profileCompletionQuestionsEnabled")
            ?: true
        // Disabled means no questions at all, which is different from the built-in defaults.
        if (!enabled) return emptyList()

        // A missing or non-list "questions" field behaves like an empty list and ends in the
        // defaults.
        val raw = snapshot.get("questions") as? List<*> ?: emptyList<Any?>()
        val parsed = raw.mapNotNull { rawItem ->
            val map = rawItem as? Map<*, *> ?: return@mapNotNull null
            parseQuestion(map)
        }
        // The defaults are used only when nothing parsed. One valid entry replaces the whole
        // built-in set.
        return parsed.ifEmpty { defaultQuestions() }
    }

    private fun parseQuestion(map: Map<*, *>): ProfileCompletionQuestion? {
        // A question without a string title, or whose type string is not exactly the name of an
        // enum constant (case-sensitive), is skipped by returning null.
        val title = map["title"] as? String ?: return null
        val type = (map["type"] as? String)?.let { rawType ->
            runCatching { ProfileCompletionQuestionType.valueOf(rawType) }.getOrNull()
        } ?: return null

        // The id is taken from "id", then from "key", and only then derived from the title,
        // ignoring blank strings at each step.
        val id = (map["id"] as? String)?.trim()?.takeIf { it.isNotEmpty() }
            ?: (map["key"] as? String)?.trim()?.takeIf { it.isNotEmpty() }
            ?: toQuestionKey(title)
        // The key falls back to the resolved id, so a question with only an "id" uses that value
        // for both.
        val key = (map["key"] as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: id
        val options = ((map["options"] as? List<*>) ?: emptyList<Any?>()).mapNotNull { optionRaw ->
            val option = optionRaw as? Map<*, *> ?: return@mapNotNull null
            // Options without a string label are dropped. A non-list "options" field gives an
            // empty option list.
            val label = option["label"] as? String ?: return@mapNotNull null
            ProfileCompletionQuestionOption(
                id = (option["id"] as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: toQuestionKey(label),
                label = label,
                labelAr = option["labelAr"] as? String
            )
        }

        // "required" defaults to true when absent or not a boolean. Numeric bounds are converted
        // with toInt, which truncates fractions.
        return ProfileCompletionQuestion(
            id = id,
            key = key,
            type = type,
            title = title,
            titleAr = map["titleAr"] as? String,
            placeholder = map["placeholder"] as? String,
            placeholderAr = map["placeholderAr"] as? String,
            required = map["required"] as? Boolean ?: true,
            options = options,
            minValue = (map["minValue"] as? Number)?.toInt(),
            maxValue = (map["maxValue"] as? Number)?.toInt()
        )
    }
}
