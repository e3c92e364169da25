package drug.vokrug.dagger;

import com.lannetia.ads.di.InterstitialAdsNavigatorModule_BindNavigatorFactory;
import com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListFragment;
import com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListMainFragment;
import com.lannetia.friends.presentation.FriendsListMainFragment;
import com.lannetia.friends.presentation.FriendsListMainFragment_MembersInjector;
import com.lannetia.friends.presentation.FriendsListMainViewModelImpl;
import com.lannetia.friends.presentation.FriendsListMainViewModelImpl_Factory;
import com.lannetia.friends.presentation.FriendsListMainViewModelModule;
import com.lannetia.friends.presentation.FriendsListMainViewModelModule_ProvideViewModelFactory;
import com.lannetia.friends.presentation.IFriendsListMainViewModel;
import com.lannetia.friends.presentation.friendslist.FriendsListFragment;
import com.lannetia.friends.presentation.friendslist.FriendsListFragment_MembersInjector;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelImpl_Factory;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule_ProvideMainViewModelFactory;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule_ProvideViewModelFactory;
import com.lannetia.friends.presentation.friendslist.IFriendsListViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;
import drug.vokrug.experiments.ExperimentFragment;
import drug.vokrug.experiments.ExperimentFragmentModule_ExperimentFragment;
import drug.vokrug.experiments.ExperimentFragment_MembersInjector;
import drug.vokrug.mediagallery.presentation.MediaGalleryCleanView;
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog;
import drug.vokrug.mediagallery.presentation.MediaGalleryDialogModule_GetDialog;
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog_MembersInjector;
import drug.vokrug.mediagallery.presentation.MediaGalleryPresenter;
import drug.vokrug.mediagallery.presentation.MediaGalleryPresenterModule;
import drug.vokrug.mediagallery.presentation.MediaGalleryPresenterModule_GetMediaProviderFactory;
import drug.vokrug.mediagallery.presentation.MediaGalleryPresenterModule_NavigatorFactory;
import drug.vokrug.mediagallery.presentation.MediaGalleryPresenter_Factory;
import drug.vokrug.messaging.chat.presentation.AudioMessagesPresenter_Factory;
import drug.vokrug.messaging.chat.presentation.ChatPresenter_Factory;
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases_Factory;
import drug.vokrug.messaging.di.ChatBSViewModelModule_BsViewModelChatFactory;
import drug.vokrug.messaging.di.ChatFragmentModule_ContributeChatFragment;
import drug.vokrug.messaging.di.ChatPresenterModule_FragmentBundleFactory;
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment;
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment;
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment_MembersInjector;
import drug.vokrug.stickers.presentation.PurchaseStickersPresenter;
import drug.vokrug.stickers.presentation.PurchaseStickersPresenterModule;
import drug.vokrug.stickers.presentation.PurchaseStickersPresenterModule_GetBundleFactory;
import drug.vokrug.stickers.presentation.PurchaseStickersPresenter_Factory;

import javax.inject.Provider;

/**
 * This component builds one subcomponent for each screen listed below. Each subcomponent needs a
 * seeded fragment or dialog and reads user-level dependencies from the fields of this class.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
    /**
     * This field is read directly by the inject methods, for navigators and the rich text
     * interactor that are fetched on each injection.
     */
    private UserComponent userComponent;

    /**
     * These provider fields are shared by every subcomponent below and passed into their
     * factories. Each subcomponent depends on them instead of creating its own.
     */
    private drug_vokrug_dagger_UserComponent_getScreenshotLockUseCases getScreenshotLockUseCasesProvider;
    private drug_vokrug_dagger_UserComponent_getPrefUseCases getPrefUseCasesProvider;
    private drug_vokrug_dagger_UserComponent_getStickersUseCases getStickersUseCasesProvider;
    private drug_vokrug_dagger_UserComponent_getUserNavigator getUserNavigatorProvider;
    private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;
    private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;
    private drug_vokrug_dagger_UserComponent_getMessagingNavigator getMessagingNavigatorProvider;
    private drug_vokrug_dagger_UserComponent_getGiftsNavigator getGiftsNavigatorProvider;
    private drug_vokrug_dagger_UserComponent_getMainScreenNavigator getMainScreenNavigatorProvider;
    private drug_vokrug_dagger_UserComponent_getVipNavigator getVipNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getModerationNavigator getModerationNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

    private drug_vokrug_dagger_UserComponent_getDateTimeUseCases getDateTimeUseCasesProvider;
    private drug_vokrug_dagger_UserComponent_getBillingNavigator getBillingNavigatorProvider;

    /**
     * Builds the subcomponent for one FriendsListFragment. seedInstance must be called with a
     * non-null fragment before build().
     */
    private final class FriendsListFragmentSubcomponentBuilder extends FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent.Builder {
        private FriendsListViewModelModule friendsListViewModelModule;

        private FriendsListFragment seedInstance;

        @Override
        public FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent build() {
            // If no module was supplied, a fresh FriendsListViewModelModule is used, so build()
            // works with only the fragment set.
            if (friendsListViewModelModule == null) {
                this.friendsListViewModelModule = new FriendsListViewModelModule();
            }
            // The module can be defaulted, but the fragment cannot. The builder keeps the
            // defaulted module even when this check then throws.
            if (seedInstance == null) {
                throw new IllegalStateException(FriendsListFragment.class.getCanonicalName() + " must be set");
            }
            return new FriendsListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendsListFragment instance) {
            // Null is rejected here with a NullPointerException, so the check in build() only
            // fires when seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class FriendsListFragmentSubcomponentImpl implements FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent {
        private FriendsListViewModelImpl_Factory friendsListViewModelImplProvider;

        private FriendsListViewModelModule friendsListViewModelModule;
        private FriendsListFragment seedInstance;

        private IFriendsListViewModel getIFriendsListViewModel() {
            // The fragment itself goes to the module along with the view model factory. The view
            // model is therefore resolved per fragment on every call, not cached in this
            // subcomponent.
            return FriendsListViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(friendsListViewModelModule, seedInstance, getDaggerViewModelFactoryOfFriendsListViewModelImpl());
        }

        private FriendsListMainViewModelImpl_Factory friendsListMainViewModelImplProvider;

        private DaggerViewModelFactory<FriendsListMainViewModelImpl> getDaggerViewModelFactoryOfFriendsListMainViewModelImpl() {
            // A new DaggerViewModelFactory is built on each call, but every one wraps the same
            // provider field set in initialize. Calling this before initialize would wrap null.
            return new DaggerViewModelFactory<>(friendsListMainViewModelImplProvider);
        }

        private IFriendsListMainViewModel getIFriendsListMainViewModel() {
            return FriendsListViewModelModule_ProvideMainViewModelFactory.proxyProvideMainViewModel(friendsListViewModelModule, seedInstance, getDaggerViewModelFactoryOfFriendsListMainViewModelImpl());
        }

        private FriendsListFragmentSubcomponentImpl(FriendsListFragmentSubcomponentBuilder builder) {

            initialize(builder);
        }


        @SuppressWarnings("unchecked")
        private void initialize(final FriendsListFragmentSubcomponentBuilder builder) {
            // The module and the seeded fragment are copied out of the builder before the
            // factories are created. The getters above read these fields, not the builder.
            this.friendsListViewModelModule = builder.friendsListViewModelModule;
            this.seedInstance = builder.seedInstance;
            // Both view model factories share the user-level providers held by the outer
            // component. This subcomponent creates no providers of its own.
            this.friendsListViewModelImplProvider = FriendsListViewModelImpl_Factory.create(getFriendsUseCasesProvider, getIUserUseCasesProvider);
            // This is the same nine-provider main view model recipe that
            // FriendsListMainFragmentSubcomponentImpl uses. Changing the argument list here
            // without changing it there gives the two fragments differently built main view
            // models.
            this.friendsListMainViewModelImplProvider = FriendsListMainViewModelImpl_Factory.create(getFriendsUseCasesProvider, getIUserUseCasesProvider, getICommonNavigatorProvider, getUserNavigatorProvider, getPrefUseCasesProvider, getMessagingNavigatorProvider, getMainScreenNavigatorProvider, getGiftsNavigatorProvider, getModerationNavigatorProvider);
        }

        @Override
        public void inject(FriendsListFragment friendsListFragment) {
            injectFriendsListFragment(friendsListFragment);
        }

        private FriendsListFragment injectFriendsListFragment(FriendsListFragment instance) {
            // The fragment gets two view models: its own list model and the main friends model
            // that FriendsListMainFragment also uses.
            FriendsListFragment_MembersInjector.injectViewModel(instance, getIFriendsListViewModel());
            FriendsListFragment_MembersInjector.injectMainViewModel(instance, getIFriendsListMainViewModel());
            return instance;
        }
    }

    private final class FriendsListMainFragmentSubcomponentBuilder extends FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent.Builder {
        private FriendsListMainViewModelModule friendsListMainViewModelModule;

        private FriendsListMainFragment seedInstance;

        @Override
        public FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent build() {
            // The module is optional and is defaulted here. The fragment is mandatory and is
            // checked next.
            if (friendsListMainViewModelModule == null) {
                this.friendsListMainViewModelModule = new FriendsListMainViewModelModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(FriendsListMainFragment.class.getCanonicalName() + " must be set");
            }
            return new FriendsListMainFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FriendsListMainFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects only the main friends view model, through FriendsListMainViewModelModule and the
     * seeded fragment.
     */
    private final class FriendsListMainFragmentSubcomponentImpl implements FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent {
        private FriendsListMainViewModelImpl_Factory friendsListMainViewModelImplProvider;

        private FriendsListMainViewModelModule friendsListMainViewModelModule;
        private FriendsListMainFragment seedInstance;

        private DaggerViewModelFactory<FriendsListMainViewModelImpl> getDaggerViewModelFactoryOfFriendsListMainViewModelImpl() {
            return new DaggerViewModelFactory<>(friendsListMainViewModelImplProvider);
        }

        private IFriendsListMainViewModel getIFriendsListMainViewModel() {
            return FriendsListMainViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(friendsListMainViewModelModule, seedInstance, getDaggerViewModelFactoryOfFriendsListMainViewModelImpl());
        }

        private FriendsListMainFragmentSubcomponentImpl(FriendsListMainFragmentSubcomponentBuilder builder) {

            initialize(builder);
        }


        @SuppressWarnings("unchecked")
        private void initialize(final FriendsListMainFragmentSubcomponentBuilder builder) {
            // The builder's module and fragment must be copied before getIFriendsListMainViewModel
            // is used, because it reads both fields.
            this.friendsListMainViewModelModule = builder.friendsListMainViewModelModule;
            this.seedInstance = builder.seedInstance;
            // This uses the same provider arguments, in the same order, as the main view model
            // factory in FriendsListFragmentSubcomponentImpl.
            this.friendsListMainViewModelImplProvider = FriendsListMainViewModelImpl_Factory.create(getFriendsUseCasesProvider, getIUserUseCasesProvider, getICommonNavigatorProvider, getUserNavigatorProvider, getPrefUseCasesProvider, getMessagingNavigatorProvider, getMainScreenNavigatorProvider, getGiftsNavigatorProvider, getModerationNavigatorProvider);
        }

        @Override
        public void inject(FriendsListMainFragment friendsListMainFragment) {
            injectFriendsListMainFragment(friendsListMainFragment);
        }

        private FriendsListMainFragment injectFriendsListMainFragment(FriendsListMainFragment instance) {
            FriendsListMainFragment_MembersInjector.injectViewModel(instance, getIFriendsListMainViewModel());
            return instance;
        }
    }

    private final class ExperimentFragmentSubcomponentBuilder extends ExperimentFragmentModule_ExperimentFragment.ExperimentFragmentSubcomponent.Builder {
        private ExperimentFragment seedInstance;

        @Override
        public ExperimentFragmentModule_ExperimentFragment.ExperimentFragmentSubcomponent build() {
            // This builder has no module, so the seeded fragment is the only thing checked before
            // building.
            if (seedInstance == null) {
                throw new IllegalStateException(ExperimentFragment.class.getCanonicalName() + " must be set");
            }
            return new ExperimentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ExperimentFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class ExperimentFragmentSubcomponentImpl implements ExperimentFragmentModule_ExperimentFragment.ExperimentFragmentSubcomponent {
        /**
         * Nothing is copied from the builder. Injection for this fragment reads only from the user
         * component, so there is no per-fragment state.
         */
        private ExperimentFragmentSubcomponentImpl(ExperimentFragmentSubcomponentBuilder builder) {


        }


        @Override
        public void inject(ExperimentFragment experimentFragment) {
            injectExperimentFragment(experimentFragment);
        }

        private ExperimentFragment injectExperimentFragment(ExperimentFragment instance) {
            // The navigators are fetched from the user component on every injection, not through
            // the cached provider fields. A null return fails here with a NullPointerException
            // carrying this message.
            ExperimentFragment_MembersInjector.injectGiftsNavigator(instance, Preconditions.checkNotNull(userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method"));
            ExperimentFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class MediaGalleryDialogSubcomponentBuilder extends MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent.Builder {
        private MediaGalleryPresenterModule mediaGalleryPresenterModule;

        private MediaGalleryDialog seedInstance;

        @Override
        public MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent build() {
            // The module is defaulted when absent. The dialog instance must already be set by
            // seedInstance, or build() throws.
            if (mediaGalleryPresenterModule == null) {
                this.mediaGalleryPresenterModule = new MediaGalleryPresenterModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(MediaGalleryDialog.class.getCanonicalName() + " must be set");
            }
            return new MediaGalleryDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MediaGalleryDialog instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builds the media gallery presenter chain for one seeded dialog and injects it together with
     * the gifts and billing navigators.
     */
    private final class MediaGalleryDialogSubcomponentImpl implements MediaGalleryDialogModule_GetDialog.MediaGalleryDialogSubcomponent {
        private Provider<MediaGalleryDialog> seedInstanceProvider;

        private MediaGalleryPresenterModule_GetMediaProviderFactory getMediaProvider;

        private MediaGalleryPresenterModule_NavigatorFactory navigatorProvider;

        private MediaGalleryPresenter_Factory mediaGalleryPresenterProvider;

        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        private DaggerViewModelFactory<CleanPresenterStorage<MediaGalleryCleanView, MediaGalleryPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfMediaGalleryCleanViewAndMediaGalleryPresenter() {
            return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
        }

        private MediaGalleryDialogSubcomponentImpl(MediaGalleryDialogSubcomponentBuilder builder) {

            initialize(builder);
        }


        @SuppressWarnings("unchecked")
        private void initialize(final MediaGalleryDialogSubcomponentBuilder builder) {
            // The seeded dialog is wrapped as a provider so the module factory can depend on it
            // like any other binding.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Each factory here is handed the field values as they stand at the time of the call,
            // so this order is required: the seed provider before the media provider that takes
            // it, both module factories before the presenter, and the presenter before the
            // storage. Moving a line up would pass a field that is still null.
            this.getMediaProvider = MediaGalleryPresenterModule_GetMediaProviderFactory.create(builder.mediaGalleryPresenterModule, seedInstanceProvider);
            this.navigatorProvider = MediaGalleryPresenterModule_NavigatorFactory.create(builder.mediaGalleryPresenterModule);
            // The gifts, billing and screenshot lock providers come from the outer component. The
            // media source and navigator come from this dialog's module.
            this.mediaGalleryPresenterProvider = MediaGalleryPresenter_Factory.create(getMediaProvider, navigatorProvider, getGiftsNavigatorProvider, getBillingNavigatorProvider, getScreenshotLockUseCasesProvider);
            this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(mediaGalleryPresenterProvider);
        }

        @Override
        public void inject(MediaGalleryDialog mediaGalleryDialog) {
            injectMediaGalleryDialog(mediaGalleryDialog);
        }

        private MediaGalleryDialog injectMediaGalleryDialog(MediaGalleryDialog instance) {
            // The base-class factory is injected first, then the dialog's own fields. The
            // presenter reaches the dialog only through this CleanPresenterStorage factory, never
            // directly.
            DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfMediaGalleryCleanViewAndMediaGalleryPresenter());
            MediaGalleryDialog_MembersInjector.injectGiftsNavigator(instance, Preconditions.checkNotNull(userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method"));
            MediaGalleryDialog_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class PurchaseStickersDialogFragmentSubcomponentBuilder extends PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent.Builder {
        private PurchaseStickersPresenterModule purchaseStickersPresenterModule;

        private PurchaseStickersDialogFragment seedInstance;

        @Override
        public PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent build() {
            // The presenter module falls back to a new instance. The fragment seed is required.
            if (purchaseStickersPresenterModule == null) {
                this.purchaseStickersPresenterModule = new PurchaseStickersPresenterModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(PurchaseStickersDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new PurchaseStickersDialogFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PurchaseStickersDialogFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class PurchaseStickersDialogFragmentSubcomponentImpl implements PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent {
        private Provider<PurchaseStickersDialogFragment> seedInstanceProvider;

        private PurchaseStickersPresenterModule_GetBundleFactory getBundleProvider;

        private PurchaseStickersPresenter_Factory purchaseStickersPresenterProvider;

        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        private DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.stickers.presentation.IContract.IPurchaseStickersCleanView, PurchaseStickersPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIPurchaseStickersCleanViewAndPurchaseStickersPresenter() {
            return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
        }

        private PurchaseStickersDialogFragmentSubcomponentImpl(PurchaseStickersDialogFragmentSubcomponentBuilder builder) {

            initialize(builder);
        }


        @SuppressWarnings("unchecked")
        private void initialize(final PurchaseStickersDialogFragmentSubcomponentBuilder builder) {
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // The bundle factory takes the seed provider set just above, and the presenter factory
            // takes this one, so these three assignments must stay in this order.
            this.getBundleProvider = PurchaseStickersPresenterModule_GetBundleFactory.create(builder.purchaseStickersPresenterModule, seedInstanceProvider);
            // The presenter combines the per-fragment bundle with the stickers, date-time, VIP and
            // billing providers owned by the outer component.
            this.purchaseStickersPresenterProvider = PurchaseStickersPresenter_Factory.create(getBundleProvider, getStickersUseCasesProvider, getDateTimeUseCasesProvider, getVipNavigatorProvider, getBillingNavigatorProvider);
            this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(purchaseStickersPresenterProvider);
        }

        @Override
        public void inject(PurchaseStickersDialogFragment purchaseStickersDialogFragment) {
            injectPurchaseStickersDialogFragment(purchaseStickersDialogFragment);
        }

        private PurchaseStickersDialogFragment injectPurchaseStickersDialogFragment(PurchaseStickersDialogFragment instance) {
            // As with the media gallery dialog, the base-class view model factory goes in before
            // this fragment's own fields.
            DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIPurchaseStickersCleanViewAndPurchaseStickersPresenter());
            // The rich text interactor is read from the user component at injection time. A null
            // result is rejected with a NullPointerException rather than injected.
            PurchaseStickersDialogFragment_MembersInjector.injectRichTextInteractor(instance, Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class ChatFragmentSubcomponentImpl implements ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent {
        private ChatPresenterModule_FragmentBundleFactory fragmentBundleProvider;

        private AudioMessagesPresenter_Factory audioMessagesPresenterProvider;

        private ChatPresenter_Factory chatPresenterProvider;

        private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

        private ChatBSViewModelModule_BsViewModelChatFactory bsViewModelChatProvider;

        private ChatBottomSheetUseCases_Factory chatBottomSheetUseCasesProvider;

        private InterstitialAdsNavigatorModule_BindNavigatorFactory bindNavigatorProvider;

    }
}
