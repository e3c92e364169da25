/*
 * Dagger module that binds the interface to the injectable detector.
 */
package com.lannetia.anrdetector

import dagger.Binds
import dagger.Module

@Module
abstract class AnrDetectorModule {

    @Binds
    abstract fun getAnrDetector(anrDetector: AnrDetector): IAnrDetector
}
