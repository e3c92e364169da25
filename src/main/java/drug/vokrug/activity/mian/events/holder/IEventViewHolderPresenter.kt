/*
 * Hands event view holders the use cases, navigator, badges and click callbacks from their owner,
 * so a holder reads shared services from here rather than looking them up itself.
 */
package drug.vokrug.activity.mian.events.holder

import drug.vokrug.IRichTextInteractor
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases

interface IEventViewHolderPresenter {
    val userUseCases: IUserUseCases
    val friendsUseCases: IFriendsUseCases
    val configUseCases: IConfigUseCases
    val richTextInteractor: IRichTextInteractor
    val giftsNavigator: IGiftsNavigator
    val badgesComponent: BadgesComponent

    val sendVoteClick: (Long, String) -> Unit
    val sendGiftClick: (Long, Boolean) -> Unit
}
