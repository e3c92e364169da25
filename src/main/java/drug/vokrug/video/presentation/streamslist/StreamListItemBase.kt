/*
 * Base for every list row; each subclass fixes its row kind.
 */
package drug.vokrug.video.presentation.streamslist

open class StreamListItemBase(val type: Type) {
    enum class Type(val value: Int) {
        USER(0),
        LOADER(1),
        BANNER(2);
    }
}
