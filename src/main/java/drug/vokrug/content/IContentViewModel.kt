/*
 * View-side counterpart of IContent that exposes type, featured level and preset height on a
 * comparable item.
 */
package drug.vokrug.content

import drug.vokrug.delegateadapter.IComparableItem

interface IContentViewModel : IComparableItem {
    val type: IContent.Type
    val featured: IContent.Featured
    val presetHeight: Int
}
