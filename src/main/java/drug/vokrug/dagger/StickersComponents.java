/*
 * Holds a single PurchaseStickersDialogFragmentSubcomponent in a static field shared by all
 * callers in the process. Setting stores it, and the getter returns whatever was stored last.
 * Dropping clears it, so the getter yields null until the next set.
 */
package drug.vokrug.dagger;

import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment;

public final class StickersComponents {

     /**
      * The field is package-private, so classes in drug.vokrug.dagger can also read or assign it
      * directly without the setter.
      */
     static PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent purchaseStickersDialogFragmentSubcomponent;

    public static PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent getPurchaseStickersDialogFragmentSubcomponent() { return purchaseStickersDialogFragmentSubcomponent;}

    public static void dropPurchaseStickersDialogFragmentSubcomponent(){
        if(purchaseStickersDialogFragmentSubcomponent == null) return;
        purchaseStickersDialogFragmentSubcomponent = null;
    }

    /**
     * Passing null here has the same effect as a drop.
     */
    public static void setPurchaseStickersDialogFragmentSubcomponent(PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent purchaseStickersDialogFragmentSubcomponent) {
        StickersComponents.purchaseStickersDialogFragmentSubcomponent = purchaseStickersDialogFragmentSubcomponent;
    }
}
