/*
 * Screen for changing the account password. Three six-character fields share one watcher, which
 * enables the change button. A click hashes the old password with the phone from the last saved
 * phone credentials and sends it together with the new one. ChangeResultListener turns the
 * server's numeric answer into a dialog, and on success saves new credentials built from the
 * phone, the new password and the old salt. The click shows progress dialog 34, and either the
 * answer or the timeout dismisses it.
 */
package drug.vokrug.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.command.ChangePassCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.TableBuilder;

import fr.im.R;

public class ChangePassActivity extends UpdateableActivity {

    /**
     * Launcher that needs only a Context and passes no extras.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, ChangePassActivity.class));
    }

    EditText oldPassField;
    EditText newPassField;
    EditText repeatPassField;
    AuthStorage authStorage;
    /**
     * Credentials of the last saved login. Their phone is used to hash the old password, and their
     * salt goes into the new saved credentials.
     */
    PhoneAuthCredentials phoneCredentials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        authStorage = Components.getAuthStorage();
        // The cast requires the last saved login to be phone credentials; any other kind of object
        // throws ClassCastException here, and the screen does not open.
        phoneCredentials = (PhoneAuthCredentials) authStorage.getLastAuth();

        setContentView(R.layout.password_change_layout);

        TableLayout table = (TableLayout) findViewById(R.id.table);
        final Button button = (Button) findViewById(R.id.changeButton);
        // Starts disabled; only updateSubmitButton turns it on, after an edit.
        button.setEnabled(false);

        // The same watcher is attached to all three rows, so an edit in any field re-checks all of
        // them.
        PasswordFieldWatcher w = new PasswordFieldWatcher(this);
        oldPassField = TableBuilder.addEditTextRow(table, L10n.translate("old_pass"), "", "", 123545, true, 3, true, InputFilters.TEXT_6_FILTERS, w);
        newPassField = TableBuilder.addEditTextRow(table, L10n.translate("new_pass"), "", "", 13412341, true, 3, true, InputFilters.TEXT_6_FILTERS, w);
        repeatPassField = TableBuilder.addEditTextRow(table, L10n.translate("repeat_new_pass"), "", "", 15341, true, 3, true, InputFilters.TEXT_6_FILTERS, w);

        button.setOnClickListener(new ChangeClickListener(this, button));
    }

    // The change button is enabled only when all three fields hold six characters
    final void updateSubmitButton() {
        String newPassword = newPassField.getText().toString();
        String repeatPassword = repeatPassField.getText().toString();
        boolean enable = true;
        // The length must be exactly 6: a field with 5 or 7 characters keeps the button off.
        enable &= oldPassField.getText().toString().length() == 6;
        enable &= newPassword.length() == 6;
        enable &= repeatPassword.length() == 6;
        findViewById(R.id.changeButton).setEnabled(enable);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog res;
        switch (id) {
        // Id 34 is the progress dialog that the click shows while the request is pending.
        case 34:
            res = DialogBuilder.createProgressDialog(this, L10n.translate("circle_progress_text"));
            break;
        default:
            res = super.onCreateDialog(id);
        }
        return res;
    }

    /**
     * Watches the three password fields: each edit re-checks whether the change button may be pressed.
     */
    static class PasswordFieldWatcher implements TextWatcher {
        final ChangePassActivity activity;

        PasswordFieldWatcher(final ChangePassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            activity.updateSubmitButton();
        }
    }

    /**
     * The change button: sends the old password (hashed with the phone, as it is stored) and the new
     * one, behind progress dialog 34, with the button disabled until ChangeResultListener hears the
     * answer.
     */
    static class ChangeClickListener implements View.OnClickListener {
        final ChangePassActivity activity;
        final Button button;

        ChangeClickListener(final ChangePassActivity activity, final Button button) {
            this.activity = activity;
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            // Disabled first so a second tap cannot send a second request while this one is
            // pending.
            button.setEnabled(false);
            activity.showDialog(34);
            // The phone and new password are captured now and handed to the result listener, so
            // later edits to the fields cannot change what gets saved.
            String phone = activity.phoneCredentials.phone;
            String newPassword = activity.newPassField.getText().toString();
            // Opens the server-reaction statistic, which commandReceived reports or timeout
            // closes.
            Statistics.openServerReaction("change pass", "");
            // The answer's handler rebuilds the stored credentials from the phone and the new password.
            new ChangePassCommand(PhoneAuthCredentials.hashPassword(phone, activity.oldPassField.getText().toString()),
                    newPassword).send(new ChangeResultListener(this, phone, newPassword));
        }

        static class ChangeResultListener implements ICommandListener {
            final ChangeClickListener outerListener;
            final String phone;
            final String newPassword;

            ChangeResultListener(final ChangeClickListener outerListener,
                    final String phone, final String newPassword) {
                this.outerListener = outerListener;
                this.phone = phone;
                this.newPassword = newPassword;
            }

            @Override
            public void commandReceived(Long tag, Object[] data) {
                // The button comes back for every result, success included; the change is posted
                // with runOnUiThread because Android views may be changed only on the UI thread.
                this.outerListener.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        ChangeResultListener.this.outerListener.button.setEnabled(true);
                    }
                });
                Statistics.reportServerReaction("change pass", "");
                this.outerListener.activity.dismissDialog(34);

                // The first element must be a Long. It is unboxed and narrowed, so a Long 2
                // becomes result 2, "too simple".
                int result = (int) (long) (Long) data[0];
                switch (result) {
                case 0:
                    Statistics.logStat("system.action", "change pass ok");
                    // The stored salt is kept and only the password changes. The new credentials
                    // replace the old ones in authStorage before the screen finishes.
                    String salt = this.outerListener.activity.phoneCredentials.salt;
                    AuthCredentials credentials = AuthCredentials
                            .createPhoneCredentialsWithHash(this.phone,
                                    this.newPassword, salt);
                    this.outerListener.activity.authStorage.save(credentials);
                    DialogBuilder.showInfoDialogAndFinish(
                            L10n.translate("pass_was_changed"),
                            this.outerListener.activity);
                    break;
                case 1:
                    Statistics.logStat("system.action", "change pass incorrect old");
                    DialogBuilder.showInfoDialog(
                            L10n.translate("incorrect_old_pass"),
                            this.outerListener.activity);
                    break;
                case 2:
                    Statistics.logStat("system.action", "change pass too simple");
                    DialogBuilder.showInfoDialog(
                            L10n.translate("password_too_simple"),
                            this.outerListener.activity);
                    // After "too simple" the focus returns to the new-password field so it can be
                    // retyped; like the button change, this is posted to the UI thread.
                    this.outerListener.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            ChangeResultListener.this.outerListener.activity.newPassField
                                    .requestFocus();
                        }
                    });
                    break;
                case 3:
                    Statistics.logStat("system.action", "change pass too frequent");
                    DialogBuilder.showInfoDialog(
                            L10n.translate("too_many_tries_for_today"),
                            this.outerListener.activity);
                    break;
                // Any code outside 0..3 gets the generic no-response message.
                default:
                    Statistics.logStat("system.action", "change pass unknown result");
                    DialogBuilder
                            .showInfoDialog(
                                    L10n
                                            .translate("server_doesnt_respond_try_again_later"),
                                    this.outerListener.activity);
                    break;
                }
            }

            /**
             * A timeout closes the statistic instead of reporting it. The button stays disabled on
             * this path until the watcher turns it back on at the next edit of a field.
             */
            @Override
            public void timeout() {
                this.outerListener.activity.dismissDialog(34);
                Statistics.closeServerReaction("change pass", "");
                DialogBuilder.showInfoDialog(
                        L10n
                                .translate("server_doesnt_respond_try_again_later"),
                        this.outerListener.activity);
            }
        }
    }
}
