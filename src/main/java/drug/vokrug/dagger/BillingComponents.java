/*
 * Keeps four billing fragment subcomponents in static slots shared across the process, each with a
 * getter, a setter and a drop method. A slot holds null until set, a setter replaces any earlier
 * value, and a drop returns a filled slot to null and does nothing on an empty one. The slots are
 * independent, so dropping one leaves the others set.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.free.presentation.FreePaymentBillingFragmentModule_ContributeFragment;
import com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentModule_GetFragment;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentModule_GetFragment;

public final class BillingComponents {
    /**
     * Slot for the sale tiers showcase subcomponent; null until its setter runs.
     */
    static SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent saleTiersShowcaseFragmentSubcomponent;

    /**
     * Slot for the billing service products subcomponent; null until set.
     */
    static BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent billingServiceProductsFragmentSubcomponent;

    /**
     * Slot for the sale tiers dialog subcomponent; null until set.
     */
    static SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent saleTiersDialogFragmentSubcomponent;

    /**
     * Slot for the free payment billing subcomponent; null until set.
     */
    static FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent freePaymentBillingFragmentSubcomponent;

    /**
     * Returns whatever was last set, or null after a drop.
     */
    public static SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent getSaleTiersShowcaseFragmentSubcomponent() {
        return saleTiersShowcaseFragmentSubcomponent;
    }

    public static void dropSaleTiersShowcaseFragmentSubcomponent() {
        if (saleTiersShowcaseFragmentSubcomponent == null) {
            return;
        }
        saleTiersShowcaseFragmentSubcomponent = null;
    }

    /**
     * Overwrites any earlier value; passing null has the same effect as a drop.
     */
    public static void setSaleTiersShowcaseFragmentSubcomponent(SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent componentShowcaseFragment) {
        saleTiersShowcaseFragmentSubcomponent = componentShowcaseFragment;
    }

    public static BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent getBillingServiceProductsFragmentSubcomponent() {
        return billingServiceProductsFragmentSubcomponent;
    }

    public static void dropBillingServiceProductsFragmentSubcomponent() {
        if (billingServiceProductsFragmentSubcomponent == null) {
            return;
        }
        billingServiceProductsFragmentSubcomponent = null;
    }

    /**
     * Follows the same replace rule as the showcase setter; a null argument clears the slot.
     */
    public static void setBillingServiceProductsFragmentSubcomponent(BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent componentProductsFragment) {
        billingServiceProductsFragmentSubcomponent = componentProductsFragment;
    }

    public static SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent getSaleTiersDialogFragmentSubcomponent() {
        return saleTiersDialogFragmentSubcomponent;
    }

    public static void dropSaleTiersDialogFragmentSubcomponent() {
        if (saleTiersDialogFragmentSubcomponent == null) {
            return;
        }
        saleTiersDialogFragmentSubcomponent = null;
    }

    public static void setSaleTiersDialogFragmentSubcomponent(SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent component) {
        saleTiersDialogFragmentSubcomponent = component;
    }

    /**
     * Returns null until setFreePaymentBillingFragmentSubcomponent runs, or after the drop call.
     */
    public static FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent getFreePaymentBillingFragmentSubcomponent() {
        return freePaymentBillingFragmentSubcomponent;
    }

    /**
     * Clearing this slot leaves the other three unchanged.
     */
    public static void dropFreePaymentBillingFragmentSubcomponent() {
        if (freePaymentBillingFragmentSubcomponent == null) {
            return;
        }
        freePaymentBillingFragmentSubcomponent = null;
    }

    public static void setFreePaymentBillingFragmentSubcomponent(FreePaymentBillingFragmentModule_ContributeFragment.FreePaymentBillingFragmentSubcomponent component) {
        freePaymentBillingFragmentSubcomponent = component;
    }
}
