/*
 * Supplies the rows and caption of a generic action-list bottom sheet from
 * UniversalActionListBSArgs. Each parameter entry becomes an icon-and-text row when it names a
 * drawable, and a text-only row otherwise.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import androidx.appcompat.content.res.AppCompatResources

class UniversalActionListBottomSheet: CommandProcessorBasedActionListBottomSheet<UniversalBSAction, UniversalActionListBSArgs>() {

    override fun getItems(args: UniversalActionListBSArgs?): Array<BSActionItem<UniversalBSAction>> {
        val items = mutableListOf<BSActionItem<UniversalBSAction>>()

        // Each action id is the entry's position in args.items, so the third entry yields
        // UniversalBSAction(2). Null args give an empty array.
        args?.items?.forEachIndexed { index, param ->
            items.add(
                if (param.drawableId != null) {
                    IconTextBSActionItem(
                        action = UniversalBSAction(index),
                        mainText = param.mainText,
                        itemActionIcon = AppCompatResources.getDrawable(requireContext(), param.drawableId),
                    )
                } else {
                    TextBSActionItem(
                        action = UniversalBSAction(index),
                        mainText = param.mainText,
                    )
                }
            )
        }

        return items.toTypedArray()
    }

    override fun getCaption(args: UniversalActionListBSArgs?): String? =
        args?.caption
}
