/*
 * Builds functions that turn a NotificationData into the styled text lines of a push notification,
 * or into a ticker line. getTextsList builds one text function for single notifications and one
 * for group notifications, each fixed to its collapsed or expanded TextStyles. Each call then
 * picks between them with isGroupNotification, and getText reuses this in collapsed mode, keeping
 * only the last line. Localisation keys are read when a function is built, while sex and the
 * notification's texts are resolved on each call. toBoldAndConcat is the shared step that puts a
 * bold title in front of the rest of a line.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.TextStyles
import drug.vokrug.notifications.push.domain.getCounterOrListCount
import drug.vokrug.notifications.push.domain.isGroupNotification

object TextsFunctions {

    /**
     * This one span instance is attached by toBoldAndConcat to every string it builds with a
     * non-empty title.
     */
    private val BOLD_SPAN = StyleSpan(Typeface.BOLD)

    /**
     * Always uses the collapsed styles. An empty result list yields an empty SpannableString, so
     * callers never get null.
     */
    fun getText(groupNotificationTexts: NotificationTexts,
                singleNotificationTexts: NotificationTexts,
                localisationProvider: ILocalisationProvider
    ): (NotificationData, Boolean) -> SpannableString {
        val getListOfTexts = getTextsList(
                groupNotificationTexts,
                singleNotificationTexts,
                localisationProvider,
                true)
        return { notificationData, onlyLastOne ->
            getListOfTexts(notificationData, onlyLastOne).lastOrNull() ?: SpannableString("")
        }
    }

    /**
     * Both inner functions are built once here, not per notification. collapsed defaults to false,
     * which selects the expanded styles.
     */
    fun getTextsList(groupNotificationTexts: NotificationTexts,
                      singleNotificationTexts: NotificationTexts,
                      localisationProvider: ILocalisationProvider,
                      collapsed: Boolean = false
    ): (NotificationData, Boolean) -> List<SpannableString> {
        val textsFunction = getTextsFunction(
                singleNotificationTexts,
                if (collapsed) singleNotificationTexts.collapsedTextStyle else singleNotificationTexts.expandedTextStyle,
                localisationProvider)
        val groupTextsFunction = getTextsFunction(
                groupNotificationTexts,
                if (collapsed) groupNotificationTexts.collapsedTextStyle else groupNotificationTexts.expandedTextStyle,
                localisationProvider)

        return { it, onlyLastOne ->
            if (it.isGroupNotification()) groupTextsFunction(it, onlyLastOne) else textsFunction(it, onlyLastOne)
        }
    }

    /**
     * Outside the default-text case, this returns one entry per text for TEXT_WITH_NICK and the
     * else branch, and a single entry for every other style.
     */
    private fun getTextsFunction(notificationTexts: NotificationTexts,
                                 textStyle: TextStyles,
                                 localisationProvider: ILocalisationProvider
    ): (NotificationData, Boolean) -> List<SpannableString> {
        val defaultTextKey = notificationTexts.defaultTextL10n
        val prefixKey = notificationTexts.prefixTextL10n
        return { notificationData, onlyLastOne ->
            val sex = notificationData.user?.sex ?: true
            val defaultText = localisationProvider.localizeSex(defaultTextKey, sex)
            // The sex-localised default text replaces every style both when there are no texts and
            // when onlyLastOne is false.
            if (notificationData.texts.isEmpty() || !onlyLastOne) listOf(SpannableString(defaultText))
            else when (textStyle) {
                // For the texts "a" and "b", this yields the single line "a; b".
                TextStyles.ALL_TEXTS_IN_ONE -> listOf(SpannableString(
                        notificationData.texts.asSequence().map { it.text }.joinToString("; ")))
                // Falls back to the nick-with-summary line when there is no first text or its text
                // is null or empty.
                TextStyles.SPECIAL_FOR_TEST_GROUP ->
                    listOf(notificationData.texts.firstOrNull()
                            ?.let { if (it?.text.isNullOrEmpty()) getNickWithSummaryText(notificationData, localisationProvider, defaultTextKey) else SpannableString(it!!.text) }
                            ?: getNickWithSummaryText(notificationData, localisationProvider, defaultTextKey)
                    )
                TextStyles.NICK_WITH_SUMMARY ->
                    listOf(SpannableString(getNickWithSummaryText(notificationData, localisationProvider, defaultTextKey)))
                TextStyles.TEXT_WITH_NICK ->
                    notificationData.texts.mapIndexed { index, textWithId ->
                        val notificationText = textWithId.text.textOrDefault(defaultText)
                        // The title and the per-text sex come from groupTitlesWithSex at the same
                        // index as the text. A missing index gives an empty title, so no bold
                        // part, and getPrefix then falls back to the user's sex.
                        val title = (notificationData.groupTitlesWithSex.getOrNull(index)?.first).textOrDefault("")
                        val prefix = getPrefix(prefixKey, localisationProvider, notificationData.groupTitlesWithSex.getOrNull(index)?.second, notificationData)
                        toBoldAndConcat(
                                title = title,
                                secondText = prefix + notificationText)
                    }
                // The count comes from getCounterOrListCount, not from notificationCount.
                TextStyles.SUMMARY ->
                    listOf(SpannableString(localisationProvider.localizePlural(defaultTextKey, notificationData.getCounterOrListCount())))
                else ->
                    notificationData.texts.mapIndexed { index, textWithId ->
                        val prefix = getPrefix(prefixKey, localisationProvider, notificationData.groupTitlesWithSex.getOrNull(index)?.second, notificationData)
                        SpannableString(prefix + textWithId.text.textOrDefault(defaultText))
                    }
            }
        }
    }

    private fun getNickWithSummaryText(notificationData: NotificationData,
                               localisationProvider: ILocalisationProvider,
                               defaultTextKey: String): SpannableString {
        val title = (notificationData.groupTitlesWithSex.getOrNull(0)?.first).textOrDefault("")
        // The count is one less than notificationCount, because the first title is shown by name:
        // a count of 3 localises the plural for 2.
        val secondPartOfMessage = localisationProvider.localizePlural(defaultTextKey, notificationData.notificationCount - 1)
        return toBoldAndConcat(title = title, secondText = secondPartOfMessage)
    }

    private fun getPrefix(prefixL10n: String, localisationProvider: ILocalisationProvider, sex: Boolean?,
                          notificationData: NotificationData): String {
        // Sex falls back from the argument to the user's sex and then to true. An empty key gives
        // no prefix; otherwise the localised prefix gets one trailing space so it joins straight
        // onto the text.
        val sexNotNull = sex ?: notificationData.user?.sex ?: true
        return if (prefixL10n.isNotEmpty()) "${localisationProvider.localizeSex(prefixL10n, sexNotNull)} " else ""
    }

    fun getTickerFunction(notificationTexts: NotificationTexts,
                          localisationProvider: ILocalisationProvider,
                          titleFunction: (NotificationData) -> String
    ): (NotificationData, Boolean) -> SpannableString {
        // The default text is localised without sex here, and both prefix forms are built once, so
        // each call only picks one.
        val defaultText = localisationProvider.localize(notificationTexts.defaultTextL10n)
        val prefixKey = notificationTexts.prefixTextL10n
        val prefixMale = localisationProvider.localizeSex(prefixKey, true) + " "
        val prefixFemale = localisationProvider.localizeSex(prefixKey, false) + " "
        return { notificationData, onlyLastOne ->
            val title = titleFunction(notificationData)
            // When onlyLastOne is true, the fixed default text is used. Otherwise the last text is
            // used, with defaultText passed to textOrDefault.
            val secondPartOfMessage = if (onlyLastOne) defaultText
            else (notificationData.texts.lastOrNull()?.text).textOrDefault(defaultText)
            val prefix = if (prefixKey.isNotEmpty()) {
                val sex = notificationData.user?.sex
                // A null sex takes the male prefix, just as in getPrefix.
                if (sex == null || sex) prefixMale
                else prefixFemale
            } else ""
            toBoldAndConcat(title = title, secondText = prefix + secondPartOfMessage)
        }
    }

    private fun toBoldAndConcat(title: String, secondText: String): SpannableString {
        return if (title.isNotEmpty()) {
            // For the title "Ann" and the text "hi", the result is "Ann hi" with characters 0 to 3
            // bold. An empty title gives only the second text, with no leading space and no span.
            SpannableString("$title $secondText").also { it.setSpan(BOLD_SPAN, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        } else {
            SpannableString(secondText)
        }
    }
}
