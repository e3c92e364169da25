/*
 * Supplies IPhotoConfirmViewModel scoped to the fragment, so each injection for one fragment
 * instance gets the same PhotoConfirmViewModelImpl.
 */
package com.lannetia.camera.camerax

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class PhotoConfirmViewModelModule {

    @Provides
    fun providePhotoConfirmViewModel(
        fragment: PhotoConfirmFragment,
        factory: DaggerViewModelFactory<PhotoConfirmViewModelImpl>
    ): IPhotoConfirmViewModel {
        return ViewModelProvider(fragment, factory)[PhotoConfirmViewModelImpl::class.java]
    }

}
