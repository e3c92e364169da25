package drug.vokrug.messaging.chat.presentation.viewmodel

class VipOfferChatItem: SingleChatItem() {

    // view type of the VIP offer item
    override fun getViewType(income: Boolean): Int {
        // Constant for both incoming and outgoing items because income is unused.
        return 105
    }
}
