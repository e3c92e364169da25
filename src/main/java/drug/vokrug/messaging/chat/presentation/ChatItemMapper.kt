package drug.vokrug.messaging.chat.presentation
