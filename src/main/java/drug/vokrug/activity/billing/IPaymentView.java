/*
 * Contract for a payment screen that must react when it becomes visible.
 */
package drug.vokrug.activity.billing;

public interface IPaymentView {
    
    void onBecameVisible();
}
