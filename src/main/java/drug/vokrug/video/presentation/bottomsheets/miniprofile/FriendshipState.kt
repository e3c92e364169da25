package drug.vokrug.video.presentation.bottomsheets.miniprofile

/**
 * Plain objects, so `when` over them is exhaustive without else.
 */
sealed class FriendshipState {
    /**
     *  Состояние "вы НЕ друзья"
     */
    object NotFriend : FriendshipState()
    /**
     *  Состояние "вы отправили запрос в друзья"
     */
    object RequestSent : FriendshipState()
    /**
     *  Состояние "вы друзья"
     */
    object Friend : FriendshipState()
}
