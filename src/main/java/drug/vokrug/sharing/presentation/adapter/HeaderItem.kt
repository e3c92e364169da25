package drug.vokrug.sharing.presentation.adapter

/**
 * A section title of the share list.
 */
data class HeaderItem(val title: String) : ShareBsListItemBase(ShareBsListItemBase.Type.HEADER)
