/*
 * Fills the injectable members of a GroupChatMainFragment. The view-model factory for its
 * presenter storage goes through the base fragment's injector, and the screenshot locker is
 * written to the fragment's own field. The providers are consulted on each injectMembers call, not
 * when the injector is built.
 */
package drug.vokrug.messaging.group;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.screenshotlock.IScreenshotLocker;

import javax.inject.Provider;

public final class GroupChatMainFragment_MembersInjector implements MembersInjector<GroupChatMainFragment> {
    /**
     * Factory for the storage that pairs the group chat view with its presenter. It is passed to
     * the base fragment's setter.
     */
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGroupChatMainView, GroupChatMainPresenter>>> viewModelFactoryProvider;
    private final Provider<IScreenshotLocker> screenshotLockerProvider;

    public GroupChatMainFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGroupChatMainView, GroupChatMainPresenter>>> viewModelFactoryProvider, Provider<IScreenshotLocker> screenshotLockerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.screenshotLockerProvider = screenshotLockerProvider;
    }

    public static MembersInjector<GroupChatMainFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGroupChatMainView, GroupChatMainPresenter>>> viewModelFactoryProvider, Provider<IScreenshotLocker> screenshotLockerProvider) {
        return new GroupChatMainFragment_MembersInjector(viewModelFactoryProvider, screenshotLockerProvider);
    }

    @Override
    public void injectMembers(GroupChatMainFragment instance) {
        // The base-class member is set first, then this fragment's own field.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
        injectScreenshotLocker(instance, screenshotLockerProvider.get());
    }

    /**
     * Being static, this can be called without an injector instance. The field must be visible
     * from this package for the assignment to compile.
     */
    public static void injectScreenshotLocker(GroupChatMainFragment instance, IScreenshotLocker screenshotLocker) {
        instance.screenshotLocker = screenshotLocker;
    }
}
