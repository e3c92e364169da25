/*
 * Listener for the save button: it applies any chosen quarter turns and then closes the screen
 * with a success message.
 */
package drug.vokrug.activity;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.system.command.RotatePhotoCommand;
import drug.vokrug.utils.DialogBuilder;

class EditPhotoActivity$4 implements View.OnClickListener {
    final EditPhotoActivity activity;

    EditPhotoActivity$4(final EditPhotoActivity localActivity) {
        this.activity = localActivity;
    }

    @Override
    public void onClick(View v) {
        if(this.activity.rotation != 0) {
            this.activity.avatarStorage.deleteAvatar(this.activity.currentUserInfo.getPhotoId());
            // Quarter turns become degrees: rotation 3 gives 270. The command is sent with no
            // listener, so the dialog below never waits for an answer.
            RotatePhotoCommand cmd = new RotatePhotoCommand((long)this.activity.rotation * 90);
            cmd.send();
        }
        DialogBuilder.showInfoDialogAndFinish(L10n.translate("user_profile_photo_edited_successfully"), this.activity);
    }
}
