/*
 * Fills the injectable members of a ChatSettingsFragment from two providers. The view-model
 * factory that yields the presenter storage goes through the base fragment's injector, and the
 * participant list delegate is written to the fragment's own field. Both providers are asked for
 * values on each injectMembers call, not when the injector is built.
 */
package drug.vokrug.messaging.group;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.messaging.group.adapter.ChatParticipantListDelegate;

import javax.inject.Provider;

public final class ChatSettingsFragment_MembersInjector implements MembersInjector<ChatSettingsFragment> {
    /**
     * Supplies the factory for the storage that pairs the chat settings view with its presenter.
     * It is handed to the base fragment's setter, not to a field of this class.
     */
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IChatSettingView, ChatSettingsPresenter>>> viewModelFactoryProvider;
    private final Provider<ChatParticipantListDelegate> delegateChatParticipantProvider;

    public ChatSettingsFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IChatSettingView, ChatSettingsPresenter>>> viewModelFactoryProvider, Provider<ChatParticipantListDelegate> delegateChatParticipantProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.delegateChatParticipantProvider = delegateChatParticipantProvider;
    }

    public static MembersInjector<ChatSettingsFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IChatSettingView, ChatSettingsPresenter>>> viewModelFactoryProvider, Provider<ChatParticipantListDelegate> delegateChatParticipantProvider) {
        return new ChatSettingsFragment_MembersInjector(viewModelFactoryProvider, delegateChatParticipantProvider);
    }

    @Override
    public void injectMembers(ChatSettingsFragment instance) {
        // The base-class member is set first, then this fragment's own field.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
        injectDelegateChatParticipant(instance, delegateChatParticipantProvider.get());
    }

    /**
     * This writes straight to the field, so the field must be visible from this package for the
     * assignment to compile. Being static, it can be called without an injector instance.
     */
    public static void injectDelegateChatParticipant(ChatSettingsFragment instance, ChatParticipantListDelegate delegateChatParticipant) {
        instance.delegateChatParticipant = delegateChatParticipant;
    }
}
