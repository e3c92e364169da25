package drug.vokrug.utils.payments;

import java.io.Serializable;

/**
 * One product of a payment service in the billing screens: the coins it gives and its price.
 */
public interface IPurchase extends Serializable {
    int getCoins();

    String getDescription();

    String getPriceLabel();

    double getPrice();

    /**
     * True once the purchase has been made (SMS purchases are shown as done).
     */
    boolean isCompleted();

    void setPriceText(String priceText);

    void setPriceValue(double priceValue);
}
