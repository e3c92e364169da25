package drug.vokrug.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.TableBuilder;

import fr.im.R;

/**
 * Screen for changing the six-character password of the stored phone login. On success, the new
 * credentials replace the stored ones.
 */
public class ChangePassActivity extends UpdateableActivity {

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, ChangePassActivity.class));
    }

    EditText oldPassField;
    EditText newPassField;
    EditText repeatPassField;
    AuthStorage authStorage;
    PhoneAuthCredentials phoneCredentials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        authStorage = Components.getAuthStorage();
        // The cast assumes the last saved auth is a PhoneAuthCredentials; its salt is reused when
        // the new password is stored.
        phoneCredentials = (PhoneAuthCredentials) authStorage.getLastAuth();

        setContentView(R.layout.password_change_layout);

        TableLayout table = (TableLayout) findViewById(R.id.table);
        final Button button = (Button) findViewById(R.id.changeButton);
        // Starts disabled so nothing can be submitted before the fields are filled in.
        button.setEnabled(false);

        // One listener instance is shared by all three fields.
        ChangePassActivity$1 w = new ChangePassActivity$1(this);
        oldPassField = TableBuilder.addEditTextRow(table, L10n.translate("old_pass"), "", "", 123545, true, 3, true, InputFilters.TEXT_6_FILTERS, w);
        newPassField = TableBuilder.addEditTextRow(table, L10n.translate("new_pass"), "", "", 13412341, true, 3, true, InputFilters.TEXT_6_FILTERS, w);
        repeatPassField = TableBuilder.addEditTextRow(table, L10n.translate("repeat_new_pass"), "", "", 15341, true, 3, true, InputFilters.TEXT_6_FILTERS, w);

        // The listener gets the button so the result handler can re-enable it when the server
        // answers.
        button.setOnClickListener(new ChangePassActivity$2(this, button));
    }

    // The change button is enabled only when all three fields hold six characters
    final void updateSubmitButton() {
        String newPassword = newPassField.getText().toString();
        String repeatPassword = repeatPassField.getText().toString();
        boolean enable = true;
        enable &= oldPassField.getText().toString().length() == 6;
        enable &= newPassword.length() == 6;
        enable &= repeatPassword.length() == 6;
        findViewById(R.id.changeButton).setEnabled(enable);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog res;
        switch (id) {
        // Id 34 is the progress dialog that both the result and no-response handlers dismiss.
        case 34:
            res = DialogBuilder.createProgressDialog(this, L10n.translate("circle_progress_text"));
            break;
        default:
            res = super.onCreateDialog(id);
        }
        return res;
    }

}
