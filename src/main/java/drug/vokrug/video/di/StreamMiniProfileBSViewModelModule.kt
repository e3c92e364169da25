/*
 * Provides what the stream mini-profile bottom sheet injects: three view models built through
 * Dagger-backed factories, its arguments and a default primary action resource provider. The
 * mini-profile and notifications view models are keyed to the bottom sheet. The stream users view
 * model is keyed to the hosting activity, so within one activity it is the same instance the
 * viewers list bottom sheet receives.
 */
package drug.vokrug.video.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.activity.profile.ProfileNotificationsViewModel
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.bottomsheets.miniprofile.DefaultPrimaryActionResProvider
import drug.vokrug.video.presentation.bottomsheets.miniprofile.IPrimaryActionResProvider
import drug.vokrug.video.presentation.bottomsheets.miniprofile.IStreamMiniProfileBSViewModel
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl

@Module
class StreamMiniProfileBSViewModelModule {
    @Provides
    fun provideStreamMiniProfileBSViewModel(
        fragment: StreamMiniProfileBottomSheet,
        factory: DaggerViewModelFactory<StreamMiniProfileBSViewModel>
    ): IStreamMiniProfileBSViewModel = ViewModelProvider(fragment, factory).get(StreamMiniProfileBSViewModel::class.java)

    /**
     * requireActivity throws unless the sheet is attached, so this is resolvable only after
     * attachment.
     */
    @Provides
    fun provideStreamUsersViewModel(
        fragment: StreamMiniProfileBottomSheet,
        factory: DaggerViewModelFactory<StreamUsersViewModelImpl>
    ): IStreamUsersViewModel = ViewModelProvider(fragment.requireActivity(), factory).get(StreamUsersViewModelImpl::class.java)

    @Provides
    fun provideNotificationsViewModel(
        fragment: StreamMiniProfileBottomSheet,
        factory: DaggerViewModelFactory<ProfileNotificationsViewModel>
    ): IProfileNotificationsViewModel = ViewModelProvider(fragment, factory).get(ProfileNotificationsViewModel::class.java)

    /**
     * The arguments are read from the fragment's args property at injection time.
     */
    @Provides
    fun provideBSArgs(
        fragment: StreamMiniProfileBottomSheet
    ): StreamUserBSArgs = fragment.args

    @Provides
    fun providePrimaryActionResProvider(): IPrimaryActionResProvider = DefaultPrimaryActionResProvider()
}
