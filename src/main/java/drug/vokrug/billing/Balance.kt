/*
 * Balance holds six counters: bonus and purchased coins (summed as coins), diamonds, withdrawal,
 * freezeWithdrawal and casinoChips. Setters are private, so values change only through debitCoins
 * and debitDiamonds, while plus and minus build new instances field by field. Both debits do
 * nothing when the balance is too small.
 */
package drug.vokrug.billing

class Balance(
        bonus: Long = 0L,
        purchased: Long = 0L,
        diamonds: Long = 0L,
        withdrawal: Long = 0L,
        freezeWithdrawal: Long = 0L,
        casinoChips: Long = 0L
) {
    var diamonds: Long      = 0
        private set
    var withdrawal: Long    = 0
        private set
    var freezeWithdrawal: Long    = 0
        private set
    var casinoChips: Long   = 0
        private set

    var bonus: Long = bonus
        private set
    var purchased: Long = purchased
        private set

    init {
        this.diamonds = diamonds
        this.withdrawal = withdrawal
        this.freezeWithdrawal = freezeWithdrawal
        this.casinoChips = casinoChips
    }

    /**
     * Reads the first six elements in constructor order, bonus through casinoChips; a shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    constructor(array: Array<Long>) : this(array[0], array[1], array[2], array[3], array[4], array[5])

    val coins: Long get() = bonus + purchased

    operator fun plus(balance: Balance) = Balance(bonus + balance.bonus, purchased + balance.purchased, diamonds + balance.diamonds, withdrawal + balance.withdrawal, freezeWithdrawal + balance.freezeWithdrawal, casinoChips + balance.casinoChips)

    /**
     * Subtracts per field but floors each at zero, e.g. bonus 5 minus bonus 8 gives 0, not -3.
     */
    operator fun minus(balance: Balance) = Balance(
            if (this.bonus <= balance.bonus) 0 else bonus - balance.bonus,
            if (this.purchased <= balance.purchased) 0 else purchased - balance.purchased,
            if (this.diamonds <= balance.diamonds) 0 else diamonds - balance.diamonds,
            if (this.withdrawal <= balance.withdrawal) 0 else withdrawal - balance.withdrawal,
            if (this.freezeWithdrawal <= balance.freezeWithdrawal) 0 else freezeWithdrawal - balance.freezeWithdrawal,
            if (this.casinoChips <= balance.casinoChips) 0 else casinoChips - balance.casinoChips
    )

    /**
     * Spends bonus before purchased: with bonus 30, purchased 50 and amount 40, bonus becomes 0
     * and purchased becomes 40.
     */
    fun debitCoins(amount: Long) {
        if (coins >= amount) {
            if (bonus >= amount) {
                bonus -= amount
            }else {
                purchased -= (amount - bonus)
                bonus = 0
            }
        }
    }

    fun debitDiamonds(amount: Long) {
        if (diamonds >= amount) {
            diamonds -= amount
        }
    }

    /**
     * Balance overrides neither hashCode nor equals, so this prefix is identity-based and differs
     * between instances with equal values.
     */
    override fun toString(): String {
        return "Balance#" + hashCode() +
                ": coins_bonus=" + bonus +
                ", coins_purchased=" + purchased +
                ", diamonds=" + diamonds +
                ", withdrawal=" + withdrawal +
                ", freezeWithdrawal=" + freezeWithdrawal +
                ", casinoChips=" + casinoChips
    }
}
