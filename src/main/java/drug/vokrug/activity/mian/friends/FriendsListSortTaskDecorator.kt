/*
 * Injectable adapter for IFriendsListSortTaskDecorator whose performTask only schedules
 * FriendsListSortTask through schedule2.
 */
package drug.vokrug.activity.mian.friends

import drug.vokrug.friends.IFriendsListSortTaskDecorator

import javax.inject.Inject

class FriendsListSortTaskDecorator @Inject constructor(): IFriendsListSortTaskDecorator {

    override fun performTask() {
        FriendsListSortTask.schedule2()
    }
}
