package drug.vokrug.system

/**
 * Типы идентификаторов устройства
 */
enum class IdType {
    /**
     * MetaTracker reads only ANDROID_ID and GOOGLE_AID from the ids map.
     */
    UUID,
    ANDROID_ID,
    DEVICE_ID,
    MAC,
    SERIAL_ID,
    IMEI,
    /**
     * Google Advertisement Id
     */
    GOOGLE_AID
}
