/*
 * A row with no data; the adapter treats any two of these as the same item.
 */
package drug.vokrug.sharing.presentation.adapter

class EmptyItem : ShareBsListItemBase(ShareBsListItemBase.Type.EMPTY_ELEMENT)
