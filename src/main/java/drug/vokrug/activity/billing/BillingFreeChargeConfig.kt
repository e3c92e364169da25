/*
 * Holds the free-charge settings loaded from JSON, with one Option per named feature, and looks up
 * the invites and offerwall entries by name.
 */
package drug.vokrug.activity.billing

import drug.vokrug.config.IJsonConfig

/**
 * Настройки пользовательских функций
 */
class BillingFreeChargeConfig : IJsonConfig {

    companion object {
        const val DGVG_INVITES = "dgvg_invites"
        const val FYBER_OFFERWALL = "fyber_offerwall"
    }

    @JvmField
    var enable: Boolean = false
    @JvmField
    var options: List<Option> = listOf()

    class Option {
        @JvmField
        var paymentRejectUseCase = PaymentRejectUseCase()
        @JvmField
        var menuUseCase = MenuUseCase()
        @JvmField
        var name: String = ""

        /**
         * Минимальное количество входов в программу для включения фичи
         */
        @JvmField
        var loginCount: Int = 0

        /**
         * если true проверяет баланс денег на точное равенство нулю для включения фичи
         */
        @JvmField
        var exactlyPoor: Boolean = false
    }

    class MenuUseCase() {
        @JvmField
        var enable: Boolean = false
    }

    class PaymentRejectUseCase {
        @JvmField
        var enable: Boolean = false
        @JvmField
        var weight: Int = 1
    }

    /**
     * Accepts any parsed content; no field is checked.
     */
    override fun validate(): Boolean = true

    /**
     * Returns the first option named "dgvg_invites". If there is none, it returns a fresh Option
     * with both use cases off, loginCount 0 and weight 1.
     */
    fun getInvites() = options.find { it.name == DGVG_INVITES } ?: Option()

    fun getOfferwall() = options.find { it.name == FYBER_OFFERWALL } ?: Option()
}
