package drug.vokrug.messaging.chat.domain

/**
 * Each value is a distinct bit, so a Long mask can hold any set: LINKS|PIN = 0x02|0x20 = 0x22.
 */
enum class ChatAction(val action: Long) {
    GHOST_MODE(0x01),
    LINKS(0x02),
    CLEAN(0x04),
    CLOSING(0x08), // To close, to block the entrance to the chat
    LEAVE(0x10),
    PIN(0x20),
    COMPLAINT(0x40),
    IGNORING(0x80) // The ability to ignore members
}
