/*
 * Builds an in-memory phrase-to-sticker index from a JSON config at construction, then answers
 * which sticker ids match a text. The config holds male and female id lists and a "set" array of
 * [phrases, ids] pairs; every phrase of a pair is bound to every id of that pair. find drops
 * stickers listed for the other sex, and destroy empties all three collections.
 */
package drug.vokrug.stickers.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@UserScope
class StickerHintsRepository @Inject constructor() : IDestroyable {

    /**
     * Keys are lowercased phrases; each list holds distinct sticker ids in order of first binding.
     */
    private val phrases = mutableMapOf<String, MutableList<Long>>()
    private val maleStickers = ArrayList<Long>()
    private val femaleStickers = ArrayList<Long>()

    init {
        val configJson: JSONObject? = Config.STICKER_HINT_DICTIONARY.jsonObject

        // A missing config is logged and leaves the index empty, so find returns an empty list.
        if (configJson == null) {
            CrashCollector.logException(IllegalStateException("cant parse sticker hints config"))
        } else {
            // A JSON error ends parsing silently, keeping whatever was already added; if "set" is
            // missing, both gender lists are filled but no phrases are bound.
            try {
                fillGenderSpecificStickersList(maleStickers, configJson.getJSONArray(MALE_KEY))
                fillGenderSpecificStickersList(femaleStickers, configJson.getJSONArray(FEMALE_KEY))
                val setsArray = configJson.getJSONArray(SET_KEY)
                for (i in 0 until setsArray.length()) {
                    // each set is a pair: [phrases, sticker ids]
                    val set = setsArray.getJSONArray(i)
                    val phrasesArray = set.getJSONArray(0)
                    val stickersArray = set.getJSONArray(1)
                    for (j in 0 until phrasesArray.length()) {
                        val phrase = phrasesArray.getString(j)
                        for (k in 0 until stickersArray.length()) {
                            val sticker = stickersArray.getLong(k)
                            bind(phrases, phrase, sticker)
                        }
                    }
                }

            } catch (e: JSONException) {
            }
        }
    }

    fun find(text: CharSequence, currentUserSex: Boolean): List<Long> {
        val result = mutableListOf<Long>()
        // Matching is by substring on the lowercased text, so the phrase "hi" also matches "this".
        val textLowercase = text.toString().toLowerCase()
        for ((phrase, stickers) in phrases) {
            if (textLowercase.contains(phrase)) {
                stickers.forEach { stickerId ->
                    // skip stickers meant for the other sex
                    if ((maleStickers.contains(stickerId) && !currentUserSex) ||
                            (femaleStickers.contains(stickerId) && currentUserSex)) {
                        return@forEach
                    }
                    // Ids keep first-match order across phrases, following the map's insertion
                    // order, with no duplicates.
                    if (!result.contains(stickerId)) {
                        result.add(stickerId)
                    }
                }
            }
        }
        return result
    }

    override fun destroy() {
        phrases.clear()
        maleStickers.clear()
        femaleStickers.clear()
    }

    companion object {

        private val SET_KEY = "set"
        private val MALE_KEY = "male"
        private val FEMALE_KEY = "female"

        private fun fillGenderSpecificStickersList(stickersList: MutableList<Long>, array: JSONArray) {
            for (i in 0 until array.length()) {
                stickersList.add(array.getLong(i))
            }
        }

        /**
         * Both the phrases here and the text in find are lowercased, so matching ignores case; a
         * repeated phrase/id pair is stored only once.
         */
        private fun bind(phrases: MutableMap<String, MutableList<Long>>, newPhrase: String, stickerId: Long) {
            val phrase = newPhrase.toLowerCase()
            phrases.getOrPut(phrase, { mutableListOf() })
                    .also { list ->
                        if (!list.contains(stickerId)) {
                            list.add(stickerId)
                        }
                    }
        }
    }
}
