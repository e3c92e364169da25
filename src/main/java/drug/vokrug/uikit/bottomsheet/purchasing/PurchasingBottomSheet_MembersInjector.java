/*
 * Completes injection of a PurchasingBottomSheet by fetching its IPurchasingBottomSheetViewModel
 * and handing it to the injector of the DaggerBottomSheetDialogFragment base type, which performs
 * the assignment.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class PurchasingBottomSheet_MembersInjector implements MembersInjector<PurchasingBottomSheet> {
    private final Provider<IPurchasingBottomSheetViewModel> viewModelProvider;

    public PurchasingBottomSheet_MembersInjector(
            Provider<IPurchasingBottomSheetViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PurchasingBottomSheet> create(
            Provider<IPurchasingBottomSheetViewModel> viewModelProvider) {
        return new PurchasingBottomSheet_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PurchasingBottomSheet instance) {
        // A view model is requested from the provider on every injectMembers call, so injecting
        // the same sheet twice asks for it twice.
        DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
