/*
 * Lets the user lay masks over a picked photo and returns the edited image, or the unchanged
 * source, to the calling fragment. onCreate decodes the photo from the content URI at reduced
 * size. Before the first draw it scales the content frame to fit and re-creates views for saved
 * layers. The layers list and the frame's children change together: the loops skip child 0, and
 * bringing a mask forward moves both its layer and its view to the end. Saving draws the mask
 * views onto the decoded bitmap, stores it as PNG through gallery storage and finishes with the
 * stored URI.
 */
package drug.vokrug.activity.mask;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import drug.vokrug.FilePickUtils;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.utils.IOUtils;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.image.ImageUtils;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.uikit.dialog.ConfirmDialogVertical;
import drug.vokrug.uikit.tooltip.ToolTip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import mvp.utils.PreferencesSwitcher;

public class MaskActivity extends UpdateableActivity implements View.OnClickListener {

    /**
     * Request code for the storage-permission prompt, checked in onRequestPermissionsResult; it is
     * separate from MASK_REQUEST_CODE, which is used for the mask picker.
     */
    public static final int REQUEST_CODE = 53;
    public static final String CONTENT_EXTRA = "content";
    public static final String RESULT_EXTRA = "result";
    public static final String LAYERS = "layers";
    public static final String STORE = "store";
    private static final String STAT_SOURCE = "maskSource";

    /**
     * Passed to ImageUtils.calculateSampleSize as both the requested width and the requested
     * height when the photo is decoded.
     */
    public static final int REQ_SIZE = 1000;
    public static final int MASK_REQUEST_CODE = 55;

    /**
     * Layers on the photo in drawing order, with the most recently raised layer last; saved to and
     * restored from instance state under LAYERS.
     */
    private ArrayList<MaskLayer> layers = new ArrayList<>();

    private FrameLayout content;
    private View fab;
    private View addBtn;
    private Uri uri;
    private Bitmap photo;
    /**
     * Ratio of on-screen pixels to bitmap pixels, set in the pre-draw callback; saveResult scales
     * by its inverse to map views back onto the bitmap.
     */
    private float photoScale;
    /**
     * The mask view that is currently selected, or null when no mask is selected.
     */
    private MaskView activeMaskView;
    private PermissionsManager pm;
    private String statSourceKey;

    private MaskComponent maskComponent;

    /**
     * Overload that passes store = true; saveResult later forwards that flag to storeToGallery.
     */
    public static void start(Uri content, Context context, Fragment fragment, int requestCode, String statSource) {
        start(content, context, fragment, requestCode, true, statSource);
    }

    public static void start(Uri content, Context context, Fragment fragment, int requestCode, boolean store, String statSource) {
        Intent intent = new Intent(context, MaskActivity.class);
        intent.putExtra(CONTENT_EXTRA, content);
        intent.putExtra(STORE, store);
        intent.putExtra(STAT_SOURCE, statSource);
        // Gives the started activity read access to the content URI that onCreate opens through
        // FilePickUtils.getStream.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without a user UI component the screen cannot be injected, so super.onCreate gets a null
        // bundle and no state is restored, and the user goes back to the launcher before any
        // layout is set.
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        if(userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        } else {
            userUiComponent.inject(this);
            super.onCreate(savedInstanceState);
        }

        setContentView(R.layout.activity_mask_edit);
        // Built early so that onClick can check for and request write access before saving.
        pm = PermissionsManager.build(this, Manifest.permission.WRITE_EXTERNAL_STORAGE).setRequestCode(REQUEST_CODE);

        maskComponent = Components.getMaskComponent();

        // A restored state takes precedence over the launching intent as the source of the photo
        // URI.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable(CONTENT_EXTRA);
        } else {
            uri = getIntent().getParcelableExtra(CONTENT_EXTRA);
        }
        statSourceKey = getIntent().getStringExtra(STAT_SOURCE);

        // The stream is opened twice: the first one is closed once calculateSampleSize has read
        // it, so the decode needs a new stream.
        InputStream is = null;
        try {
            is = FilePickUtils.getStream(uri, this);
            BitmapFactory.Options options = ImageUtils.calculateSampleSize(is, REQ_SIZE, REQ_SIZE);
            IOUtils.closeQuietly(is);
            is = FilePickUtils.getStream(uri, this);
            options.inMutable = true; // необходим для создания Canvas
            photo = BitmapFactory.decodeStream(is, null, options);
            IOUtils.closeQuietly(is);
        } catch (Exception | OutOfMemoryError e) {
            if (is != null) {
                IOUtils.closeQuietly(is);
            }
            // OutOfMemoryError is caught together with exceptions, so an image too large to decode
            // leads to the null-photo path below.
            CrashCollector.logException(e);
            photo = null;
        }
        // When decoding fails, the activity returns RESULT_OK with the source URI as the result,
        // so the caller carries on with the unedited image.
        if (photo == null) {
            finishWithResult(uri);
            return;
        }

        content = (FrameLayout) findViewById(R.id.content);
        ImageView imageView = findViewById(fr.im.R.id.avatar);
        imageView.setImageBitmap(photo);
        // Tapping the bare photo deselects the current mask.
        imageView.setOnClickListener(view -> clearActiveMask());
        addBtn = findViewById(R.id.add);
        addBtn.setOnClickListener(view -> {
            Statistics.userAction("mask.add");
            Intent intent = new Intent(this, MaskChooseActivity.class);
            startActivityForResult(intent, MASK_REQUEST_CODE);
        });
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        fab = findViewById(R.id.floating_button);
        fab.setOnClickListener(this);

        // Restored layers get views only after the frame has been measured, inside the pre-draw
        // callback below.
        if (savedInstanceState != null && savedInstanceState.containsKey(LAYERS)) {
            layers = savedInstanceState.getParcelableArrayList(LAYERS);
        }

        // Runs before the image view's first draw, when the content frame's measured size is
        // available.
        AnimationUtils.executeBeforeDraw(imageView, () -> {
            float pw = photo.getWidth();
            float ph = photo.getHeight();
            float w = (float) content.getMeasuredWidth();
            float h = (float) content.getMeasuredHeight();

            // Fits the photo inside the frame and keeps its aspect ratio: an 800x600 photo in a
            // 1080x1500 frame gives photoRatio 0.75, which is below viewportRatio of about 1.39,
            // so photoScale = 1080/800 = 1.35 and the frame becomes 1080x810, centred.
            float photoRatio = ph / pw;
            float viewportRatio = h / w;
            if (photoRatio >= viewportRatio) {
                photoScale = h / ph;
            } else {
                photoScale = w / pw;
            }
            int width = (int) (pw * photoScale);
            int height = (int) (ph * photoScale);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            content.setLayoutParams(layoutParams);

            // Each restored layer gets a view the size of the scaled frame, and the last one added
            // becomes activeMaskView.
            for (MaskLayer layer : layers) {
                addMask(layer, width, height);
            }

        });

        showTooltip();
    }

    private void showTooltip() {
        // The tooltip shows only when getAndSwitch returns true for the "mask_try" key; tapping it
        // acts like a tap on the add button.
        PreferencesSwitcher ps = new PreferencesSwitcher(this, "mask_try");
        if (ps.getAndSwitch()) {
            ToolTip.Companion.show(addBtn, null, L10n.localize("mask_try_tooltip"), ToolTip.ArrowPosition.BOTTOM, true,
                    view -> addBtn.performClick());
        }
    }

    public void clearActiveMask() {
        if (activeMaskView != null) {
            activeMaskView.setShowControls(false);
            activeMaskView = null;
        }
    }

    /**
     * Both extras are set: CONTENT_EXTRA holds the source URI and RESULT_EXTRA holds the output,
     * which is the source again when nothing was stored.
     */
    private void finishWithResult(Uri result) {
        Intent data = new Intent();
        data.putExtra(CONTENT_EXTRA, uri);
        data.putExtra(RESULT_EXTRA, result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With no layers there are no edits to lose, so back cancels at once; otherwise a dialog
        // asks for confirmation first.
        if (layers.isEmpty()) {
            finishWithCancelResult();
        } else {
            ConfirmDialog d = (ConfirmDialog) new ConfirmDialog()
                    .setText(L10n.localize("mask_edit_cancel_warning"))
                    .setPositiveText(L10n.localize("yes"))
                    .setNegativeText(L10n.localize("cancel"))
                    .setPositiveAction(this::finishWithCancelResult);
            d.show(this);
        }
    }

    public void finishWithCancelResult() {
        Statistics.userAction("mask.canceled");
        // A second event carries the source passed to start, so cancellations can be counted per
        // caller.
        Statistics.userAction("mask.canceled." + statSourceKey);
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Hides the controls of the previous selection and makes the new view active; the caller must
     * already have added the layer to layers.
     */
    private void addMask(MaskLayer layer, int width, int height) {
        if (activeMaskView != null) {
            activeMaskView.setShowControls(false);
        }
        MaskView maskView = new MaskView(content.getContext(), layer, maskComponent);
        maskView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        content.addView(maskView);
        activeMaskView = maskView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(LAYERS, layers);
        outState.putParcelable(CONTENT_EXTRA, uri);
    }

    /**
     * A tap on the view that is already active does nothing. Otherwise its controls are shown, and
     * its layer moves to the end of the list while its view moves to the top of the frame, so the
     * saved order matches the drawing order.
     */
    public void bringToFront(MaskLayer layer, MaskView maskView) {
        if (activeMaskView == maskView) {
            return;
        }
        if (activeMaskView != null) {
            activeMaskView.setShowControls(false);
        }
        maskView.setShowControls(true);
        activeMaskView = maskView;

        layers.remove(layer);
        layers.add(layer);
        maskView.bringToFront();
    }

    public void deleteLayer(MaskLayer layer, MaskView maskView) {
        layers.remove(layer);
        if (activeMaskView == maskView) {
            activeMaskView = null;
        }
        content.removeView(maskView);
    }

    public void deleteAllLayers() {
        layers.clear();
        activeMaskView = null;
        // Counts down and stops before child 0, which is kept; removing from the end means the
        // remaining indices do not shift.
        for (int i = content.getChildCount() - 1; i > 0; i--) {
            content.removeViewAt(i);
        }
    }

    public void duplicateLayer(MaskLayer layer) {
        // The copy is moved by translate(30, 30) so that it does not sit exactly on top of the
        // original.
        MaskLayer nl = new MaskLayer(layer);
        nl.translate(30, 30);
        layers.add(nl);
        addMask(nl, content.getWidth(), content.getHeight());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MASK_REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing maskId extra gives 0; data is read without a null check, so a RESULT_OK
            // reply has to carry an intent.
            Long maskId = data.getLongExtra("maskId", 0);
            MaskLayer layer = new MaskLayer(maskId);
            layers.add(layer);
            // The frame already has its scaled size at this point, so the new mask view covers the
            // photo area.
            addMask(layer, content.getWidth(), content.getHeight());
        }
    }

    @Override
    public void onClick(View view) {
        // With nothing to draw, the stats are reported and the source URI is returned without
        // asking for storage permission.
        if (layers.isEmpty()) {
            sendStats();
            finishWithResult(uri);
            return;
        }
        // When checkAndRequest returns false, saving waits for onRequestPermissionsResult, which
        // calls saveResult once no result is denied.
        if (!pm.checkAndRequest()) {
            return;
        }
        saveResult();
    }

    private void saveResult() {
        // The button stays disabled until storing fails or the screen finishes, so a second save
        // cannot start meanwhile.
        fab.setEnabled(false);
        // The active mask's controls are hidden before anything is drawn.
        clearActiveMask();
        try {
            Canvas canvas = new Canvas(photo);
            canvas.save();
            // Views are laid out in screen pixels, so scaling by 1/photoScale maps them onto the
            // bitmap: with photoScale 1.35, a mask at x=135 lands at bitmap x=100.
            canvas.scale(1 / photoScale, 1 / photoScale);
            // Starts at 1 to skip the frame's first child; MaskView children are drawn in child
            // order, so later ones cover earlier ones.
            for (int i = 1; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (child instanceof MaskView) {
                    ((MaskView) child).draw(canvas);
                }
            }
            canvas.restore();

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect.
            photo.compress(Bitmap.CompressFormat.PNG, 0, os);
            byte[] bytes = os.toByteArray();
            ByteArrayInputStream iss = new ByteArrayInputStream(bytes);
            // storeToGallery reports back through two callbacks: success with the stored URI, or a
            // failure that the dialog describes as running out of storage memory.
            ImageStorageComponent.get().getGalleryStorage().storeToGallery(this,
                    iss,
                    getIntent().getBooleanExtra(STORE, true),
                    uri -> {
                        IOUtils.closeQuietly(iss);
                        IOUtils.closeQuietly(os);
                        // The bitmap is recycled only on success; on the failure path the screen
                        // stays open.
                        photo.recycle();
                        finishWithResult(uri);
                    },
                    () -> {
                        IOUtils.closeQuietly(iss);
                        IOUtils.closeQuietly(os);
                        // Layers are dropped on failure, so neither dialog choice keeps edits: the
                        // positive choice returns the source URI and the negative one cancels.
                        deleteAllLayers();
                        fab.setEnabled(true);
                        ConfirmDialog dialog = (ConfirmDialog) new ConfirmDialogVertical()
                                .setCaption(L10n.localize("mask_save_out_of_memory"))
                                .setPositiveText(L10n.localize("mask_save_out_of_memory_cancel_masks"))
                                .setNegativeText(L10n.localize("mask_save_out_of_memory_cancel"))
                                .setPositiveAction(() -> {
                                    finishWithResult(uri);
                                })
                                .setNegativeAction(this::finishWithCancelResult);
                        dialog.show(this);
                        Statistics.userAction("mask.failedStorageMemory");
                    });
            // Runs after storeToGallery returns, whichever callback is invoked.
            sendStats();
        } catch (OutOfMemoryError e) {
            // Running out of memory while drawing or compressing returns the source URI, as if no
            // masks had been applied.
            Statistics.userAction("mask.failedRamMemory");
            finishWithResult(uri);
        }
    }

    private void sendStats() {
        int maskCount = layers.size();
        Statistics.userAction("mask.complete");
        // The mask count is reported against the thresholds 0, 1, 3, 5 and 10, once under a
        // general key and once under a per-source key.
        Statistics.trackWithNumber("user.action", "mask.used", new int[] {0, 1, 3, 5, 10}, maskCount);
        Statistics.trackWithNumber("user.action", "mask." + statSourceKey + ".used", new int[] {0, 1, 3, 5, 10}, maskCount);
        if (maskCount <= 0) {
            return;
        }

        // Mask ids are sent in layer order, back to front, as a single array parameter.
        Long[] ids = new Long[maskCount];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = layers.get(i).maskId;
        }
        new Command(193, Components.getCommandQueueComponent())
                .addParam(ids)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied permission stops the save and may show the permanent-block notice for that
        // permission; saving goes ahead only when no result was denied.
        if (requestCode == REQUEST_CODE && permissions.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    ICommonNavigator navigator = Components.getICommonNavigator();
                    if (navigator != null) {
                        navigator.checkPermanentBlockNotification(this,
                                "permission_text_photo_access",
                                "permission_text_external_storage",
                                permissions[i]
                        );
                    }
                    return;
                }
            }
            saveResult();
        }
    }
}
