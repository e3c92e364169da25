/*
 * Lets a user whose last login used a phone change a six-character password. onCreate reads the
 * last stored phone credentials, and the view wires three masked inputs. Their edits keep the
 * change button enabled only while all three hold exactly six characters. A click first checks
 * that the new and repeat fields match and differ from the old one. It then shows a loader dialog
 * and sends ChangePassCommand. The server's numeric result picks the message shown, and on success
 * new credentials replace the stored ones.
 */
package drug.vokrug.activity.changepassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.ThreadingUtils;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.command.ChangePassCommand;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.AuthFragmentLoaderDialog;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

public class ChangePasswordFragment extends PageFragment {
    private static final String STAT_NAME = "change pass";

    private EditText oldPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private TextView actionButton;
    private AuthFragmentLoaderDialog loaderDialog;

    /**
     * Its phone and salt are read in the command callback, long after onCreate set them.
     */
    private PhoneAuthCredentials lastAuth;

    private AuthStorage auth;

    public static Fragment getFragment() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = Components.getAuthStorage();
        // The cast throws ClassCastException if the last stored credentials are not phone
        // credentials.
        lastAuth = (PhoneAuthCredentials) auth.getLastAuth();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_change_password, container, false);

        actionButton = v.findViewById(R.id.change_button);
        actionButton.setText(L10n.localize("change_password"));
        actionButton.setBackground(DrawableFactory.createButton(R.color.primary_primary, getLifecycleActivity()));
        // Stays disabled until checkActionButtonEnabled finds three six-character fields.
        actionButton.setEnabled(false);
        // The lambda reads the three fields at click time, after the assignments below have run.
        actionButton.setOnClickListener(view -> changePasswordAction(oldPassword.getText().toString(), newPassword.getText().toString(), confirmPassword.getText().toString()));

        oldPassword = v.findViewById(R.id.old_password);
        initInput(oldPassword, L10n.localize("old_pass"), v.findViewById(R.id.old_password_layout));

        newPassword = v.findViewById(R.id.new_password);
        initInput(newPassword, L10n.localize("new_pass"), v.findViewById(R.id.new_password_layout));

        confirmPassword = v.findViewById(R.id.repeat_password);
        initInput(confirmPassword, L10n.localize("repeat_new_pass"), v.findViewById(R.id.repeat_password_layout));

        oldPassword.requestFocus();

        return v;
    }

    /**
     * The checks run in order, mismatch first. For example, new "abc123" and repeat "abc124" give
     * the mismatch message. Old, new and repeat all "abc123" give the same-password message.
     */
    private void changePasswordAction(final String oldPass, final String newPass, String confirmPass) {
        final String phone = lastAuth.phone;

        boolean hasError = false;
        String errorMsg = "";

        // Matching is case-sensitive, both here and in the same-password check.
        if (!newPass.equals(confirmPass)) {
            errorMsg = L10n.localize("passwords_does_not_match");
            hasError = true;
        } else if (oldPass.equals(newPass) || oldPass.equals(confirmPass)) {
            errorMsg = L10n.localize("passwords_are_same");
            hasError = true;
        }
        // On a local error nothing is sent. Only the new and repeat fields are cleared, and the
        // old password is kept.
        if (hasError) {
            ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), errorMsg);
            ThreadingUtils.runOnUIThread(() -> {
                newPassword.setText("");
                confirmPassword.setText("");
                newPassword.requestFocus();
            });
            checkActionButtonEnabled();
            return;
        }

        // Disabling first blocks a second tap from sending another command while one is pending.
        // Both callbacks re-check the button.
        ThreadingUtils.runOnUIThread(() -> actionButton.setEnabled(false));

        showProgressDialog();

        Statistics.trackServerActionStart(STAT_NAME, "");
        // The old password goes out hashed with the phone number, while the new one is passed to
        // the command as typed.
        ChangePassCommand changePassCommand = new ChangePassCommand(PhoneAuthCredentials.hashPassword(phone, oldPass), newPass);
        changePassCommand.send(new ICommandListener() {
            @Override
            public void commandReceived(Long cid, Object[] tags) {
                Statistics.trackServerActionFinish(STAT_NAME, "");
                dismissDialog();
                ThreadingUtils.runOnUIThread(() -> checkActionButtonEnabled());
                // tags[0] must be a boxed Long; it is unboxed to long and then narrowed to int.
                // Any other type throws ClassCastException.
                int res = (int) (long) (Long) tags[0];
                // 0 means changed, 1 a wrong old password, 2 a too-simple new one and 3 too many
                // tries. Any other value gets the generic try-later message.
                switch (res) {
                    case 0:
                        Statistics.trackAction("system.action", "change pass ok");
                        // The previous credentials' salt is passed on as the third argument, named
                        // regionCode here, so the new credentials carry it over.
                        String regionCode = lastAuth.salt;
                        AuthCredentials newAuthCredentials = AuthCredentials.createPhoneCredentialsWithHash(phone, newPass, regionCode);
                        // Stored credentials are replaced only on result 0; every other branch
                        // leaves them unchanged.
                        auth.save(newAuthCredentials);
                        ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), L10n.localize("pass_was_changed"));
                        break;
                    case 1:
                        Statistics.trackAction("system.action", "change pass incorrect old");
                        ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), L10n.localize("incorrect_old_pass"));
                        // Only the old field is cleared here, so the user retypes just that one.
                        ThreadingUtils.runOnUIThread(() -> {
                            oldPassword.setText("");
                            oldPassword.requestFocus();
                        });
                        break;
                    case 2:
                        Statistics.trackAction("system.action", "change pass too simple");
                        ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), L10n.localize("password_too_simple"));
                        ThreadingUtils.runOnUIThread(() -> {
                            newPassword.setText("");
                            confirmPassword.setText("");
                            newPassword.requestFocus();
                        });
                        break;
                    case 3:
                        Statistics.trackAction("system.action", "change pass too frequent");
                        ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), L10n.localize("too_many_tries_for_today"));
                        break;
                    default:
                        Statistics.trackAction("system.action", "change pass unknown result");
                        ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), L10n.localize("server_doesnt_respond_try_again_later"));
                }
            }

            // With no result code, the failure is tracked instead of a finish, and the generic
            // message is shown.
            @Override
            public void timeout() {
                dismissDialog();
                ThreadingUtils.runOnUIThread(() -> checkActionButtonEnabled());
                Statistics.trackServerActionFail(STAT_NAME, "");
                ConfirmDialog.showTextWithOkButton(getLifecycleActivity(), L10n.localize("ok"), L10n.localize("server_doesnt_respond_try_again_later"));
            }
        });
    }

    /**
     * Each call overwrites loaderDialog, so dismissDialog removes only the latest loader. That
     * works because a new one is shown only after the button was disabled.
     */
    private void showProgressDialog() {
        final FragmentTransaction ft = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
        loaderDialog = new AuthFragmentLoaderDialog();
        ft.add(loaderDialog, "loader");
        ft.commit();
    }

    /**
     * Depends on showProgressDialog having set loaderDialog first; both command callbacks call it.
     */
    private void dismissDialog() {
        final FragmentTransaction ft = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
        ft.remove(loaderDialog);
        ft.commit();
    }

    protected void initInput(final EditText pass, final String defaultHint, final TextInputLayout textInputLayout) {
        // Capping input at six characters lets the validity and button checks simply compare
        // lengths with six.
        pass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        pass.addTextChangedListener(new OptionalTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkActionButtonEnabled();
            }
        });

        pass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action is consumed; other actions return false and keep their
                // default handling.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    checkActionButtonEnabled();
                    return true;
                }
                return false;
            }
        });

        pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Validation runs on both gaining and losing focus. Gaining focus always clears
                // the error, so an error can only appear after leaving the field.
                validateInputLayout(pass, textInputLayout, defaultHint, new IErrorHandler() {
                    @Override
                    String getError(Editable text) {
                        // Null means no error. Empty text shows none, and "abc" shows the hint,
                        // since only six characters pass.
                        return TextUtils.isEmpty(text) || isValidPass(pass.getText().toString()) ? null : L10n.localize("auth_pass_error_hint");
                    }
                });
            }
        });
        pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    protected boolean isValidPass(final String passInput) {
        // True only for exactly six characters; null and empty both give false.
        return !TextUtils.isEmpty(passInput) && passInput.length() == 6;
    }

    /**
     * Plugs a field's rule into validateInputLayout. A null or empty getError result means valid,
     * and the show/hide hooks do nothing unless overridden.
     */
    public abstract class IErrorHandler {
        abstract String getError(Editable text);

        void onShowError() {
        }

        void onHideError() {
        }
    }

    /**
     * A focused field always shows its hint with no error. An unfocused one shows the handler's
     * error if there is one, and otherwise resets the same way as the focused case.
     */
    private void validateInputLayout(EditText editText, TextInputLayout layout, String hint, IErrorHandler handler) {
        Editable text = editText.getText();
        if (editText.hasFocus()) {
            layout.setHint(hint);
            layout.setError(null);
            handler.onHideError();
        } else if (!TextUtils.isEmpty(handler.getError(text))) {
            // The layout shows the handler's error and the handler is told.
            layout.setError(handler.getError(text));
            handler.onShowError();
        } else {
            layout.setHint(hint);
            layout.setError(null);
            handler.onHideError();
        }
    }

    /**
     * Runs on every edit, on Done, after a local error and in both command callbacks. For example,
     * lengths 6, 6 and 5 leave the button disabled.
     */
    private void checkActionButtonEnabled() {
        if (    oldPassword.length() == 6 &&
                newPassword.length() == 6 &&
                confirmPassword.length() == 6
                ) {
            actionButton.setEnabled(true);
            actionButton.requestFocus();
        } else {
            actionButton.setEnabled(false);
        }
    }
}
