/*
 * Holds the icon, title and chips for one question row, typed by its Field.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.account.domain.Field
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.widget.ChipView

class AboutMyselfQuestionItemViewState (
    val questionType: Field,
    val icon: Int,
    val title: String,
    val chips: List<ChipView>
) : IComparableItem {

    override fun id(): Any {
        // id() and content() both return the title's hash, so rows with equal titles give equal
        // values whatever their icon or chips.
        return title.hashCode()
    }

    override fun content(): Int {
        return title.hashCode()
    }

    override fun type(): Any {
        return questionType
    }
}
