/*
 * Drops paid rating items whose user the storage reports as deleted, then leaves all other items
 * to the duplicate check of the base filter.
 */
package drug.vokrug.activity.rating

import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.UserInfo
import mvp.list.DuplicateFilter

class DuplicateAndDeletedFilter : DuplicateFilter<PaidRatingItem>() {

    override fun passFilter(previousChunks: List<PaidRatingItem>, item: PaidRatingItem?): Boolean {
        // Without a storage component the deleted check is skipped entirely.
        Components.getUserStorageComponent()?.let { userRepository ->
            val userInfo: UserInfo? = item?.let { paidRatingItem -> userRepository.getUser(paidRatingItem.userId) }
            // Deleted users never pass
            if (userInfo != null && userInfo.isDeleted) return false
        }

        return super.passFilter(previousChunks, item)
    }
}
