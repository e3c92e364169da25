/*
 * Lets the user write to the feedback contact. onCreate injects the views, fills in the
 * description and installs SendListener. Each sent text goes as a chat message to the user whose
 * id loadDescription stored, and then a thank-you dialog closes the screen through FinishAction.
 */
package drug.vokrug.activity;

import android.os.Bundle;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

import fr.im.R;

public class Feedback extends UpdateableActivity {

    MessagePanel messagePanel;
    LocalizedTextView descriptionView;

    /**
     * Id of the feedback contact, set by loadDescription and read by SendListener.
     */
    long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
        Views.inject(this);

        loadDescription();

        messagePanel.setOnSendListener(new SendListener(this));
    }

    private void loadDescription() {
        // userId is also what SendListener sends to, so it must be loaded before any send.
        userId = UserInfoStorage.getFeedbackUserId();
        UserInfo userInfo = UserInfoStorage.getUser(Long.valueOf(userId));
        String appName = getString(R.string.app_name);
        // Without a known user the app name fills both format arguments, so the description names
        // the app twice.
        String userName = userInfo == null ? appName : userInfo.getNick();
        descriptionView.setText(L10n.translateFormat("feedback_description", new Object[]{appName, userName}));
    }


    private void sendFeedback(String message, long userId) {
        // The message goes to a USER peer with the feedback id and is labelled "Feedback".
        Components.getConversationUseCases().sendTextMessage(new ChatPeer(ChatPeer.Type.USER, userId), message, "Feedback", false);
        // The thank-you dialog's action finishes this activity, through FinishAction.
        DialogBuilder.showInfoDialogWithAction(L10n.translateHtml("thank_for_feedback"), Feedback.this, new FinishAction(this));
    }

    static class SendListener implements OnSendText {
        final Feedback feedback;

        SendListener(final Feedback parent) {
            this.feedback = parent;
        }

        @Override
        public boolean onSend(String text) {
            this.feedback.sendFeedback(text, this.feedback.userId);
            // Always returns false after handing the text on.
            return false;
        }
    }

    static class FinishAction implements Runnable {
        final Feedback parent;

        FinishAction(final Feedback parent) {
            super();
            this.parent = parent;
        }

        @Override
        public void run() {
            this.parent.finish();
        }
    }
}
