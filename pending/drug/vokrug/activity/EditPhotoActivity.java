/*
 * Lets the user turn the current avatar by quarter turns on a preview and save the result.
 * onCreate sets the layout, injects the views, asks AvatarStorage for the avatar with this
 * activity as the callback, and wires the four buttons. onBitmapLoaded keeps the bitmap and draws
 * it. Each turn changes the shared rotation count and, once a bitmap exists, rebuilds the preview
 * matrix. The save listener later reads rotation to tell the server the angle.
 */
package drug.vokrug.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarStorage;

import fr.im.R;

public class EditPhotoActivity extends UpdateableActivity implements Callback{

    AvatarStorage avatarStorage = AvatarStorage.getInstance();
    CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUser();
    ImageView pictureRotator;
    View rotateCwButton;
    View rotateCcwButton;
    View cancelButton;
    View saveButton;
    Bitmap bitmap;
    /**
     * Number of clockwise quarter turns, kept in 0..3 by rotate.
     */
    int rotation;

    /**
     * Static forwarder that lets package classes reach the private applyMatrix.
     */
    static void access$2500(EditPhotoActivity activity, Bitmap image) {
        activity.applyMatrix(image);
    }

    static void access$2600(EditPhotoActivity activity, boolean cw) {
        activity.rotate(cw);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_photo_layout);
        Views.inject(this);

        avatarStorage.loadAvatar(UserInfoStorage.getCurrentUser(), this);

        // Identity matrix until the avatar arrives, so nothing is turned or scaled yet.
        pictureRotator.setImageMatrix(new Matrix());

        rotateCwButton.setOnClickListener(new EditPhotoActivity$1(this));

        rotateCcwButton.setOnClickListener(new EditPhotoActivity$2(this));

        cancelButton.setOnClickListener(new EditPhotoActivity$3(this));

        saveButton.setOnClickListener(new EditPhotoActivity$4(this));
    }

    private void rotate(boolean cw){
        if(cw){
            rotation++;
        }else{
            rotation--;
        }
        // Negative counts wrap back into range: from 0 a counter-clockwise turn gives -1, then 3
        // (270 degrees). From 3 a clockwise turn gives 4, which the modulo turns into 0.
        if(rotation < 0){
            rotation += 4;
        }
        rotation = rotation % 4;
        // Before the avatar loads only the count changes; onBitmapLoaded later draws with it.
        if(bitmap != null){
            updatePreview(bitmap);
        }
    }

    private void updatePreview(Bitmap image){
        final int width = pictureRotator.getMeasuredWidth();
        final int height = pictureRotator.getMeasuredHeight();

        // A zero size means the view has not been laid out yet, so the matrix cannot be fitted;
        // the image takes the animation path instead.
        if(width > 0 && height > 0){
            applyMatrix(image);
        }else{
            showWithAnimation(image);
        }
    }

    private void applyMatrix(Bitmap image){
        final int width = pictureRotator.getMeasuredWidth();
        final int height = pictureRotator.getMeasuredHeight();
        final double dstRatio = (double) width / (double) height;
        int imageWidth;
        int imageHeight;
        // An odd count swaps width and height, because a 90 or 270 degree turn lays the picture on
        // its side.
        if(rotation % 2 == 0){
            imageWidth = image.getWidth();
            imageHeight = image.getHeight();
        }else{
            imageWidth = image.getHeight();
            imageHeight = image.getWidth();
        }
        final double srcRatio = (double) imageWidth / (double) imageHeight;
        Matrix m = new Matrix();
        pictureRotator.setScaleType(ImageView.ScaleType.MATRIX);
        // Rotates about the bitmap's centre, using integer halves of its size.
        m.postRotate((float) rotation * 90, (int) (image.getWidth() / 2), (int) (image.getHeight() / 2));
        int dx = 0;
        int dy = 0;
        // Example: a 400x300 bitmap turned once around (200,150) covers x -50..350? no, x 50..350
        // and y -50..350. dx = -50 and dy = 50 move its top-left corner to the origin, so it spans
        // 300 by 400.
        if(rotation % 2 != 0){
            dx += (image.getHeight() - image.getWidth())/2;
            dy += (image.getWidth() - image.getHeight())/2;
        }
        m.postTranslate(dx, dy);
        // Fits the picture inside the view, keeping its proportions. Continuing the example in a
        // 600x400 view, srcRatio 0.75 is below dstRatio 1.5, so scale = 400/400 = 1 and the
        // picture shifts (600-300)/2 = 150 to the right to sit in the centre.
        if(srcRatio > dstRatio){
            float scale = (float) width / (float) imageWidth;
            m.postScale(scale, scale);
            m.postTranslate(0, (height - (scale * imageHeight)) / 2);
        }else{
            float scale = (float) height / (float) imageHeight;
            m.postScale(scale, scale);
            m.postTranslate((width - (scale * imageWidth)) / 2, 0);
        }
        pictureRotator.setImageMatrix(m);
    }

    private void showWithAnimation(final Bitmap image) {
        MyAnimationUtils.animateView(pictureRotator, new EditPhotoActivity$5(this, image));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean cached) {
        this.bitmap = bitmap;
        pictureRotator.setImageBitmap(bitmap);
        // Applies the current count, which may already be nonzero if buttons were pressed before
        // the load finished.
        updatePreview(bitmap);
    }

    /**
     * On failure bitmap stays null; the turns still count, and saving still works from them.
     */
    @Override
    public void onLoadFailed(ResourceRef ref) {
        //skip
    }

    @Override
    public Bitmap getCachedBitmap(ResourceRef ref) {
        return null;
    }

}
