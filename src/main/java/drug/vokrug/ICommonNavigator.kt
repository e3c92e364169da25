/*
 * Navigation and dialog contract covering the browser, FAQ, store page, toasts and info dialogs,
 * plus dialogs whose answers arrive as Rx streams. Except for showConfirmInfoUi, every show…Ui
 * method that returns a stream has a get…Result twin. The twin takes the same fragment manager or
 * activity and tag and returns the same stream type.
 */
package drug.vokrug

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.HashSet

interface ICommonNavigator {

    fun showBrowser(
        title: String,
        link: String
    )

    fun checkPermanentBlockNotification(
        activity: FragmentActivity,
        captionL10nKey: String,
        textL10nKey: String,
        permission: String
    )

    fun showToast(@StringL10n l10nKey: String)

    fun showAppInMarket(context: Context)

    fun marketAvailable(context: Context): Boolean

    fun showFaq(activity: FragmentActivity, title: String, link: String)

    enum class ConfirmUiStyle {
        /**
         * Positive buttons - left and bottom, negative button - right and top
         */
        HORIZONTAL_ACTIONS,

        /**
         * Positive buttons - top, negative button - bottom and subordinated to first button
         */
        VERTICAL_ACTIONS
    }

    /**
     * Defaults declared here apply to every implementation, because Kotlin overrides cannot
     * redeclare default values. Omitted texts are passed as empty strings, style falls back to
     * HORIZONTAL_ACTIONS and cancelable to true.
     */
    fun showConfirmUi(
        fragmentManager: FragmentManager,
        tag: String,
        @StringL10n positiveText: String = "",
        @StringL10n negativeText: String = "",
        @StringL10n text: String = "",
        @StringL10n caption: String = "",
        style: ConfirmUiStyle = ConfirmUiStyle.HORIZONTAL_ACTIONS,
        cancelable: Boolean = true
    ): Maybe<Boolean>

    fun showConfirmInfoUi(
        fragmentManager: FragmentManager,
        tag: String,
        @StringL10n okButtonText: String = "",
        @StringL10n text: String = "",
        @StringL10n caption: String = "",
        cancelable: Boolean = true
    ): Maybe<Boolean>

    /**
     * Returns the answer stream for the confirm dialog registered under tag, with the same Boolean
     * result as showConfirmUi.
     */
    fun getConfirmUiResult(
        fragmentManager: FragmentManager,
        tag: String
    ): Maybe<Boolean>

    /**
     * Adds optionText and emits two Booleans instead of one.
     */
    fun showConfirmUiWithOption(
        fragmentManager: FragmentManager,
        tag: String,
        @StringL10n positiveText: String = "",
        @StringL10n negativeText: String = "",
        @StringL10n text: String = "",
        @StringL10n optionText: String = "",
        @StringL10n caption: String = "",
        cancelable: Boolean = true
    ): Maybe<Pair<Boolean, Boolean>>

    fun getConfirmUiWithOptionResult(
        fragmentManager: FragmentManager,
        tag: String
    ): Maybe<Pair<Boolean, Boolean>>

    /**
     * Options come as ChoiceOption entries, and the answer is a single Long.
     */
    fun showSelectOptionUi(
        activity: FragmentActivity,
        tag: String,
        @StringL10n title: String,
        choiceOptions: Array<ChoiceOption>
    ): Maybe<Long>

    fun getSelectOptionUiResult(
        activity: FragmentActivity,
        tag: String
    ): Maybe<Long>

    /**
     * Takes a minimum and a maximum selection count and emits a list of URIs.
     */
    fun showSelectMediaUi(
        activity: FragmentActivity,
        tag: String,
        title: String,
        subtitle: String,
        selectionLimitMin: Int,
        selectionLimitMax: Int
    ): Maybe<List<Uri>>

    fun getSelectMediaUiResult(activity: FragmentActivity, tag: String): Maybe<List<Uri>>

    /**
     * Unlike the other dialogs, this one answers with a Flowable of text and Boolean pairs, so
     * more than one value can arrive.
     */
    fun showEditTextUi(
        activity: FragmentActivity,
        tag: String,
        @StringL10n title: String,
        @StringL10n text: String,
        @StringL10n hint: String,
        minLength: Int,
        maxLength: Int,
        inputParams: InputParams,
        whiteList: HashSet<Int>,
        maxLines: Int,
        useEmoji: Boolean,
        useLimit: Boolean
    ): Flowable<Pair<String, Boolean>>

    fun getEditTextUiResult(activity: FragmentActivity, tag: String): Flowable<Pair<String, Boolean>>

    /**
     * Has no result stream, and text may be omitted.
     */
    fun showInfoUi(
        activity: FragmentActivity,
        @StringL10n positiveText: CharSequence,
        @StringL10n caption: CharSequence,
        @StringL10n text: CharSequence? = null
    )
}
