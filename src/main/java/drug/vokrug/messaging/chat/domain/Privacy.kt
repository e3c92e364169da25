package drug.vokrug.messaging.chat.domain

class Privacy {

    /**
     * Each id is a distinct single bit, so types can share one mask.
     */
    enum class Type(val id: Int) {
        TEXT(1),
        PRESENT(8),
        STICKER(0x10),
        PHOTO(0x20),
        AUDIO_VIDEO(0x40)
    }

    enum class State(val id: Int) {
        OK(0),              //нет ограничений
        IGNORE(1),          //сообщение принято, но не доставлено (для безопастности)
        PRIVACY(2),         //ограничение приватности
        NOT_SUPPORTED(3)    //функция не поддерживается
    }

}
