/*
 * Enumerates the payment channels that subscribeForVip accepts.
 */
package drug.vokrug.vip

enum class VipPaymentType {

    GOOGLE_PLAY,
    YANDEX_KASSA,
    HUAWEI,
    COINS
}
