/*
 * Registers a dagger-android injector for PhotoConfirmFragment with the view model bindings.
 */
package com.lannetia.camera.camerax

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PhotoConfirmFragmentModule {
    @ContributesAndroidInjector(modules = [PhotoConfirmViewModelModule::class])
    abstract fun contributePostStreamingFragment(): PhotoConfirmFragment
}
