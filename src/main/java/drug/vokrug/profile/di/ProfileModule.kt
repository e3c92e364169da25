/*
 * Wires the profile screen by hand. The repository feeds the interactor, and the interactor
 * together with the messaging use cases feeds the presenter.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.Provides

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.profile.data.IProfileRepository
import drug.vokrug.profile.data.ProfileRepository
import drug.vokrug.profile.domain.IProfileInteractor
import drug.vokrug.profile.domain.ProfileInteractor
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter
import drug.vokrug.profile.presentation.my.presenter.ProfilePresenter

@Module
class ProfileModule {

    /**
     * Requests the concrete ProfileInteractor rather than IProfileInteractor, so provideInteractor
     * is not what supplies this argument.
     */
    @Provides
    fun providePresenter(interactor: ProfileInteractor, messagesUseCases: IMessagesUseCases): IProfilePresenter {
        return ProfilePresenter(interactor, messagesUseCases)
    }

    @Provides
    fun provideInteractor(repository: IProfileRepository): IProfileInteractor {
        return ProfileInteractor(repository)
    }

    @Provides
    fun provideRepository(): IProfileRepository {
        return ProfileRepository()
    }
}
