/*
 * Dagger module binding the agreement and auth use-case interfaces to their implementation
 * classes, so injecting either interface yields what the graph provides for the matching Impl.
 */
package com.lannetia.auth.dagger

import com.lannetia.auth.domain.AgreementUseCasesImpl
import com.lannetia.auth.domain.AuthUseCasesImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.auth.domain.IAuthUseCases

@Module
abstract class AuthModule {
    @Binds
    abstract fun bindAgreementUseCases(useCases: AgreementUseCasesImpl): IAgreementUseCases

    @Binds
    abstract fun bindAuthUseCases(useCases: AuthUseCasesImpl): IAuthUseCases
}
