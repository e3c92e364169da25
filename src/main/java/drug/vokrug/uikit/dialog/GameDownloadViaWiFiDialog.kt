/*
 * Shows a two-button choice dialog that asks whether to download a game now, with a subtitle that
 * carries the game size and a description below it. The companion show builds the localized texts
 * and passes them, with the title and button texts, to the inherited show. inflateContent is the
 * override that receives that content data; it fills the subtitle-and-description layout and
 * attaches it to the given root. The singleton objects DownloadNow and NotNow are what the two
 * action getters return.
 */
package drug.vokrug.uikit.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.BindFragment
import drug.vokrug.uikit.R
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.ChoiceDialogFragment
import drug.vokrug.uikit.choicedialog.ChoiceDialogSubtitleAndDescriptionData
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData
import drug.vokrug.uikit.databinding.DialogFragmentChoiceTextContentWithSubtitleBinding

class GameDownloadViaWiFiDialog : ChoiceDialogFragment<ChoiceDialogSubtitleAndDescriptionData, GameDownloadViaWiFiDialog.DownloadNow, GameDownloadViaWiFiDialog.NotNow>() {

    object DownloadNow: PrimaryActionData()
    object NotNow: SecondaryActionData()

    /**
     * Binding for the subtitle-and-description content layout, obtained through the BindFragment
     * delegate for that layout resource.
     */
    private val contentBinding by BindFragment<DialogFragmentChoiceTextContentWithSubtitleBinding>(R.layout.dialog_fragment_choice_text_content_with_subtitle)

    override fun getPrimaryActionData(): DownloadNow {
        return DownloadNow
    }

    override fun getSecondaryActionData(): NotNow {
        return NotNow
    }

    override fun inflateContent(
        root: ViewGroup,
        data: ChoiceDialogSubtitleAndDescriptionData?
    ) {
        // When data is null, both text views are given null text, and the content layout is still
        // added.
        contentBinding.subtitle.text = data?.subtitle
        contentBinding.description.text = data?.description
        root.addView(contentBinding.layoutRoot)
    }

    companion object {

        /**
         * gameSize is passed to L10n.localize as an argument of the subtitle key.
         */
        fun show(fragmentManager: FragmentManager, gameSize: Long) {
            val choiceDialogData = ChoiceDialogSubtitleAndDescriptionData(
                subtitle = L10n.localize("games_download_subtitle", gameSize),
                description = L10n.localize("games_download_description")
            )
            // ChoiceDialogArgs takes its texts by position: the title, then the later text, then
            // the download-now text.
            GameDownloadViaWiFiDialog().show(
                fragmentManager,
                ChoiceDialogArgs(
                    L10n.localize("games_download_title"),
                    L10n.localize("later"),
                    L10n.localize("download_now")
                ),
                choiceDialogData
            )
        }
    }
}
