/*
 * Copies five views from the inflated layout in source into EditPhotoActivity's fields by resource
 * id, casting only the picture view to ImageView; it must run after the layout is set, as onCreate
 * does.
 */
package drug.vokrug.activity;

import android.widget.ImageView;

import butterknife.Views.Finder;

import fr.im.R;

public class EditPhotoActivity$$ViewInjector {
    public static void inject(Finder finder, EditPhotoActivity target, Object source) {
        target.rotateCcwButton = finder.findById(source, R.id.rotate_ccw_button);
        target.cancelButton = finder.findById(source, R.id.cancel);
        target.saveButton = finder.findById(source, R.id.save_edition);
        target.rotateCwButton = finder.findById(source, R.id.rotate_cw_button);
        target.pictureRotator = (ImageView) finder.findById(source, R.id.picture_rotator);
    }

}
