/*
 * Full-screen editor for one of the current user's profile texts (nick, about or status), chosen
 * by the EditedFiled passed through start. onCreate picks the length limits, hint, header label,
 * input type and starting text for that field. It puts the label in a custom action bar view and
 * hands the rest to a MessagePanel, which shows the keyboard. The panel calls onSend on submit.
 * Changed text is written to the user info and sent, and the screen closes whether or not anything
 * changed.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

import fr.im.R;

public class FullScreenEdit extends UpdateableActivity implements OnSendText {
    private CurrentUserInfo userInfo;
    private MessagePanel messagePanel;
    private String initialText;
    private EditedFiled editedField;

    /**
     * The enum travels in the intent as a Serializable extra, and onCreate reads it back under the
     * same key.
     */
    public static void start(Context context, EditedFiled editedField) {
        final Intent intent = new Intent(context, FullScreenEdit.class);
        intent.putExtra("FieldExtra", editedField);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editedField = (EditedFiled) getIntent().getSerializableExtra("FieldExtra");
        userInfo = UserInfoStorage.getCurrentUser();
        // Without a current user there is nothing to edit, so the screen closes before any view is
        // built.
        if(userInfo == null) {
            finish();
            return;
        }

        String headerTitleLabel;
        String editHintLabel;
        int inputType;
        int minLength = 0;
        int maxLength;
        // STATUS falls to the default branch, which needs at least one character; ABOUT allows
        // empty text, and NICK takes both bounds from resources.
        switch (editedField) {
            case NICK: {
                minLength = getResources().getInteger(R.integer.filter_min_nick);
                maxLength = getResources().getInteger(R.integer.filter_max_nick);
                headerTitleLabel = L10n.translate("profile_nick");
                editHintLabel = L10n.translate("profile_nick_hint");
                initialText = userInfo.getNick();
                // The nick input has no multi-line flags, unlike about and status.
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            }
            case ABOUT: {
                minLength = 0;
                maxLength = getResources().getInteger(R.integer.filter_about);
                headerTitleLabel = L10n.translate("profile_about");
                editHintLabel = L10n.translate("profile_about_hint");
                initialText = userInfo.getAbout();
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
                break;
            }
            default: {
                maxLength = getResources().getInteger(R.integer.filter_status);
                headerTitleLabel = L10n.translate("profile_status");
                editHintLabel = L10n.translate("profile_status_hint");
                initialText = userInfo.getStatus();
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
                minLength = 1;
                break;
            }
        }

        ActionBar actionBar = getSupportActionBar();
        // The standard home, title, logo and icon are all turned off so only the custom view
        // shows; tapping anywhere on it closes the screen.
        actionBar.setCustomView(R.layout.ab_home_as_up_compat);

        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setIcon(null);

        HomeCompatViewHolder viewHolder = new HomeCompatViewHolder(actionBar.getCustomView());
        viewHolder.setTitle(headerTitleLabel);
        viewHolder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setContentView(R.layout.activity_full_screen_edit);

        messagePanel = (MessagePanel) findViewById(R.id.message_panel);
        messagePanel.setInputType(inputType);
        messagePanel.setLengthLimits(minLength, maxLength);
        final EditText inputView = messagePanel.getInput();

        messagePanel.setOnSendListener(this);
        messagePanel.clearBackground();
        // Lets the input grow with no line cap.
        inputView.setMaxLines(Integer.MAX_VALUE);
        messagePanel.setText(initialText);
        inputView.setHint(editHintLabel);
        // Puts the cursor after the starting text so typing appends to it.
        inputView.setSelection(inputView.getText().length());
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from covering the screen with its own
        // full-screen edit box in landscape.
        inputView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        KeyboardUtils.showKeyboard(inputView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // Both the title and the home item close the editor without saving.
            case android.R.id.title:
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSend(String message) {
        // Unchanged text skips the update; for example, submitting the same nick again only closes
        // the screen.
        if (!initialText.contentEquals(message)) {
            // NICK and ABOUT set the field and send the whole user info, while STATUS goes through
            // Utils.updateStatus instead.
            switch (editedField) {
                case NICK: {
                    userInfo.setNick(message);
                    userInfo.sendUserInfo();
                    break;
                }
                case ABOUT: {
                    userInfo.setAbout(message);
                    userInfo.sendUserInfo();
                    break;
                }
                case STATUS: {
                    Utils.updateStatus(message);
                    break;
                }
            }
        }
        finish();
        return true;
    }

    public enum EditedFiled {
        STATUS, NICK, ABOUT
    }

    public static class HomeCompatViewHolder {
        /**
         * Package-private because FullScreenEdit$HomeCompatViewHolder$$ViewInjector, in the same
         * package, assigns it directly.
         */
        TextView title;

        private final View rootView;

        public HomeCompatViewHolder(View rootView) {
            this.rootView = rootView;
            // Fills title from rootView, so setTitle works right after construction.
            Views.inject(this, rootView);
        }

        public void setTitle(CharSequence title) {
            this.title.setText(title);
        }

        public void setClickListener(View.OnClickListener listener) {
            // The listener goes on the whole root view, not just the title.
            rootView.setOnClickListener(listener);
        }
    }
}
