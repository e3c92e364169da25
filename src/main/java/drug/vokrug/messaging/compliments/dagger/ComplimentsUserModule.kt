/*
 * Dagger binds the compliments repository and use-case implementations to their domain interfaces,
 * so code that injects IComplimentsRepository or IComplimentsUseCases receives
 * ComplimentsRepositoryImpl and ComplimentsUseCasesImpl.
 */
package drug.vokrug.messaging.compliments.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.messaging.compliments.data.ComplimentsRepositoryImpl
import drug.vokrug.messaging.compliments.domain.ComplimentsUseCasesImpl
import drug.vokrug.messaging.compliments.domain.IComplimentsRepository
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases

@Module
internal abstract class ComplimentsUserModule {

    @Binds
    abstract fun getRepository(repository: ComplimentsRepositoryImpl): IComplimentsRepository

    @Binds
    abstract fun getUseCases(useCases: ComplimentsUseCasesImpl): IComplimentsUseCases
}
