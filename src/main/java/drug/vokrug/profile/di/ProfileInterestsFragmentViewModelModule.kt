/*
 * Supplies two things to the profile interests fragment: its view model, exposed only through its
 * interface, and the user id read from the fragment's arguments.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.interests.profile.IProfileInterestsFragmentViewModel
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewModel

@Module
class ProfileInterestsFragmentViewModelModule {

    /**
     * The ViewModelProvider is scoped to the fragment, so repeated requests return the stored
     * instance; the factory builds a new one only when none is stored yet.
     */
    @Provides
    fun provideViewModelInterface(
        fragment: ProfileInterestsFragment,
        factory: DaggerViewModelFactory<ProfileInterestsFragmentViewModel>
    ): IProfileInterestsFragmentViewModel = ViewModelProvider(
        fragment,
        factory
    ).get(ProfileInterestsFragmentViewModel::class.java)

    @Provides
    fun provideUserId(fragment: ProfileInterestsFragment): Long {
        // A null arguments bundle and an absent "userId" key both give 0L.
        return fragment.arguments?.getLong(
            "userId"
        ) ?: 0L
    }

}
