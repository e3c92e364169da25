/*
 * Keeps one static slot for each of four gift screen subcomponents (categories, list, info dialog,
 * unpack dialog), each with a getter, a setter and a drop method. The slots are shared
 * process-wide: every caller sees the same reference until it is replaced or dropped. Nothing here
 * creates a subcomponent, so a getter returns null until its setter has run and again after its
 * drop, which means a caller needs set before get.
 */
package drug.vokrug.dagger;

import drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftsCategoriesFragmentModule_GetFragment;
import drug.vokrug.gifts.presentation.GiftsListFragmentModule_GetFragment;

public final class GiftsComponents {

    /**
     * Fields are package-private, so other classes in drug.vokrug.dagger can read or overwrite
     * them directly without the methods below.
     */
    static GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent giftsCategoriesFragmentSubcomponent;
    static GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent giftsListFragmentSubcomponent;
    static GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent giftInfoDialogFragmentSubcomponent;
    static GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent giftUnpackDialogFragmentSubcomponent;

    public static GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent getGiftsCategoriesFragmentSubcomponent() {
        return giftsCategoriesFragmentSubcomponent;
    }

    public static void dropGiftsCategoriesFragmentSubcomponent() {
        // Returns early when the slot is already empty; either way it ends null, so repeated drops
        // have no further effect.
        if (giftsCategoriesFragmentSubcomponent == null) return;
        giftsCategoriesFragmentSubcomponent = null;
    }

    public static void setGiftsCategoriesFragmentSubcomponent(GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent param) {
        // Overwrites any earlier subcomponent without checking it, and a null argument leaves the
        // slot as empty as drop would.
        giftsCategoriesFragmentSubcomponent = param;
    }

    public static GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent getGiftsListFragmentSubcomponent() {
        return giftsListFragmentSubcomponent;
    }

    public static void dropGiftsListFragmentSubcomponent() {
        // Same as the other drops: the list slot ends null whether or not it held a value.
        if (giftsListFragmentSubcomponent == null) return;
        giftsListFragmentSubcomponent = null;
    }

    public static void setGiftsListFragmentSubcomponent(GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent param) {
        giftsListFragmentSubcomponent = param;
    }

    public static GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent getGiftInfoDialogFragmentSubcomponent() {
        return giftInfoDialogFragmentSubcomponent;
    }

    public static void dropGiftInfoDialogFragmentSubcomponent() {
        if (giftInfoDialogFragmentSubcomponent == null) return;
        giftInfoDialogFragmentSubcomponent = null;
    }

    public static void setGiftInfoDialogFragmentSubcomponent(GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent param) {
        // Replaces the info dialog subcomponent unconditionally; the last setter call wins.
        giftInfoDialogFragmentSubcomponent = param;
    }

    public static GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent getGiftUnpackDialogFragmentSubcomponent() {
        return giftUnpackDialogFragmentSubcomponent;
    }

    public static void dropGiftUnpackDialogFragmentSubcomponent() {
        if (giftUnpackDialogFragmentSubcomponent == null) return;
        // After this the unpack dialog getter returns null until the setter runs again.
        giftUnpackDialogFragmentSubcomponent = null;
    }

    public static void setGiftUnpackDialogFragmentSubcomponent(GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent param) {
        giftUnpackDialogFragmentSubcomponent = param;
    }
}
