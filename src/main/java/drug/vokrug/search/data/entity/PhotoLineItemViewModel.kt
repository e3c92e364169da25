/*
 * Presents a photo line user and date as a standard user-profile content item for lists. It holds
 * a chooseItem callback that this class never calls.
 */
package drug.vokrug.search.data.entity

import android.app.Activity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.user.User

class PhotoLineItemViewModel(val user: User,
                             val date: Long,
                             val chooseItem: (Activity, Long, String) -> Unit) : IContentViewModel {

    override val type: IContent.Type = IContent.Type.USER_PROFILE

    override val featured: IContent.Featured = IContent.Featured.STANDARD

    /**
     * The id is the numeric sum, so user 5 with date 100 gives 105.
     */
    override fun id(): Any {
        return user.userId + date
    }

    override fun type(): Any {
        return type
    }

    /**
     * Content identity sums the two hash codes rather than the raw values.
     */
    override fun content(): Int {
        return user.userId.hashCode() + date.hashCode()
    }

    override val presetHeight: Int = 0
}
