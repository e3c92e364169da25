/*
 * Keeps one photo-confirm fragment subcomponent in a static slot with get, set and drop methods;
 * the getter returns null before a set or after a drop.
 */
package drug.vokrug.dagger;

import com.lannetia.camera.camerax.PhotoConfirmFragmentModule_ContributePostStreamingFragment;

public final class CameraComponents {
    static PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent photoConfirmFragmentSubcomponent;

    public static PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent getPhotoConfirmFragmentSubcomponent() {
        return photoConfirmFragmentSubcomponent;
    }

    public static void dropPhotoConfirmFragmentSubcomponent() {
        if (photoConfirmFragmentSubcomponent == null) {
            return;
        }
        photoConfirmFragmentSubcomponent = null;
    }

    /**
     * Setting replaces any earlier value; setting null acts like a drop.
     */
    public static void setPhotoConfirmFragmentSubcomponent(PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent component) {
        photoConfirmFragmentSubcomponent = component;
    }
}
