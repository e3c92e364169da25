/*
 * Renders a photo upload that is still in progress in the feed: author avatar and info, time, a
 * preview decoded from the local image URI, the upload progress and an optional caption. The
 * cancel control forwards to the event's uploader. onStopUsing drops the preview bitmap when the
 * holder stops being used.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.FilePickUtils;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.objects.system.events.PhotoUploadEvent;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;
import drug.vokrug.utils.MessageBuilder;

import fr.im.R;

public class PhotoUploadEventViewHolder extends EventViewHolder implements View.OnClickListener {

    private final ImageView userPic;
    private final UserInfoView userInfo;
    private final TextView time;
    private final ImageView pic;
    private final View actionCancel;
    private final CircleProgress progress;
    private final TextView textContent;

    public PhotoUploadEventViewHolder(View itemView, IEventViewHolderPresenter presenter) {
        super(itemView, presenter);
        userPic = itemView.findViewById(R.id.avatar);
        userInfo = itemView.findViewById(R.id.user_info);
        time = itemView.findViewById(drug.vokrug.R.id.time);
        pic = itemView.findViewById(R.id.image);
        actionCancel = itemView.findViewById(drug.vokrug.R.id.action_cancel);
        progress = itemView.findViewById(R.id.progress);
        textContent = itemView.findViewById(drug.vokrug.R.id.text_content);

        itemView.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), drug.vokrug.R.color.elevation_01dp)));
    }

    @Override
    protected void onBind() {
        Long userId = getEvent().getUserId();
        // The caption is optional, and an empty or null value hides the text view further down.
        String textValue = ((PhotoUploadEvent) getEvent()).getCaption();

        User user = getPresenter().getUserUseCases().getSharedUser(userId);
        ImageHelperKt.showSmallUserAva(userPic, user, ShapeProvider.CIRCLE);
        userInfo.setUser(user,  getPresenter().getRichTextInteractor(),
            getPresenter().getUserUseCases(), "", "");
        setTimeStr(time);
        // Stays null when decoding fails or returns nothing. In that case the image view is left
        // untouched, so it keeps whatever bitmap it held before.
        Bitmap bm = null;
        Uri image = ((PhotoUploadEvent) getEvent()).getUri();
        try {
            // Decodes the picked image on the binding thread with 600 by 600 as the size
            // arguments. OutOfMemoryError is caught along with exceptions, so an oversized image
            // is logged instead of crashing the list.
            bm = FilePickUtils.readWithExifRespect(image, 600, 600, getActivity());
        } catch (Exception | OutOfMemoryError e) {
            CrashCollector.logException(e);
        }
        if (bm != null) {
            pic.setImageBitmap(bm);
        }
        // The lambda calls getEvent() when it is clicked, so it cancels the upload of whichever
        // event is bound at that moment.
        actionCancel.setOnClickListener(view -> ((PhotoUploadEvent) getEvent()).getUploader().cancelUpload());
        // Sets the progress without animation, so a rebound holder jumps straight to the current
        // value instead of animating from the previous event's progress.
        progress.setProgressWithoutAnimation(((PhotoUploadEvent) getEvent()).getProgress());
        if (!TextUtils.isEmpty(textValue)) {
            textContent.setVisibility(View.VISIBLE);
            textContent.setText(MessageBuilder.build(getActivity(), textValue, IRichTextInteractor.BuildType.SMILES));
        } else {
            textContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onStopUsing() {
        // Clears the preview so the holder no longer references the decoded bitmap.
        pic.setImageBitmap(null);
    }
}
