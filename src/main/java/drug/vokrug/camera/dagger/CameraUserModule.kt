/*
 * Dagger module that binds CameraNavigator to ICameraNavigator, so any injection site asking for
 * the interface receives CameraNavigator.
 */
package drug.vokrug.camera.dagger

import com.lannetia.camera.ICameraNavigator

import dagger.Binds
import dagger.Module

import drug.vokrug.camera.navigation.CameraNavigator

@Module
internal abstract class CameraUserModule {

    @Binds
    abstract fun navigator(navigator: CameraNavigator): ICameraNavigator
}
