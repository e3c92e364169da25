/*
 * Declares a single task entry point, performTask, with no arguments or result.
 */
package drug.vokrug.friends

interface IFriendsListSortTaskDecorator {

    fun performTask()
}
