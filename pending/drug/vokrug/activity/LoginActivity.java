/*
 * Shows a phone-and-password sign-in screen, prefilled from the last stored phone credentials, and
 * hands the login itself to ClientCore while listening for the outcome. onCreate builds the
 * country, phone and six-character password rows and wires the buttons; it may also open
 * registration or start an automatic login. login validates the fields, builds hashed credentials
 * and calls startLogin, which shows a cancelable progress dialog and registers this activity as a
 * login listener. onLoggedIn, onLogout and onLoginFailed each remove the listener and dismiss the
 * progress on the UI thread; success finishes with RESULT_OK.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.receivers.RetentionReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ILoginListener;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.TableBuilder;
import drug.vokrug.utils.Utils;

import fr.im.R;

public class LoginActivity extends AnonymousActivity implements ILoginListener {

  /**
   * View ids given to the rows built in onCreate; fillCredentials finds the phone and password
   * fields through these ids.
   */
  public static int phoneFieldId = 123452345;
  public static int passwordFieldId = 134124391;
  public static int countryFieldId = 1384057; 

  private FaceBookLoginButton facebookButton;
  private AuthStorage authStorage;
  private boolean firstEnter;
  private EditText passwordField;
  private InputMethodManager inputMethodManager;
  private EditText phoneField2;
  /**
   * Set true only when password recovery returns OK with a result intent and a stored password;
   * onLoggedIn then tracks an extra statistics event, and login() resets it.
   */
  boolean fakeSmsRecovery;
  /**
   * Guards startLogin so only one request runs at a time; cleared by logout, failure or cancelling
   * the progress dialog.
   */
  boolean loginInProgress = false;

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // When isActive() is false no views are set up and the fields stay null.
    if(isActive()) {
      setContentView(R.layout.loginpage);
      facebookButton = (FaceBookLoginButton) findViewById(R.id.fb_login);
      facebookButton.setup(this, "fb_login_entering_dialog");
      inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // Auto login defaults to on when there are no settings or the autoEnter key is missing.
      boolean autoEnter = (ContextAccessComponent.get().getSettings() == null || ContextAccessComponent.get().getSettings().getBoolean("autoEnter", true)); //$NON-NLS-1$

      String phone = ""; //$NON-NLS-1$
      String country = ""; //$NON-NLS-1$
      authStorage = ClientCore.getInstance().getComponent(AuthStorage.class);
      AuthCredentials credentials = authStorage.getLastAuth();
      // Only phone credentials prefill the screen, with the country taken from their salt; any
      // other type leaves both strings empty.
      if(credentials instanceof PhoneAuthCredentials) {
        phone = ((PhoneAuthCredentials)credentials).phone;
        country = ((PhoneAuthCredentials)credentials).salt;
      }
      // With startRegistration in the intent, RegistrationActivity opens at once under request
      // code 3, carrying stat_key if present; otherwise the open is reported as a retention
      // success.
      if (getIntent().hasExtra("startRegistration")) {
        String statKey = getIntent().getStringExtra("stat_key");
        Intent i = new Intent(this, RegistrationActivity.class);
        if (statKey!=null) {
          i.putExtra("stat_key", statKey);
        }
        startActivityForResult(i, 3);
      } else {
        RetentionReceiver.reportRetentionSuccess(getIntent(), "open.login");
      }

      TableLayout table = (TableLayout) findViewById(R.id.table);
      View countryView = createCountryView(country);
      TableBuilder.addLabeledViewRow(table, L10n.translate("country"),countryView,countryFieldId);
      phoneField2 = createPhoneView(phone);
      TableBuilder.addLabeledViewRow(table, L10n.translate("phone"),phoneField2,phoneFieldId);

      // Phone input type and TEXT_6_FILTERS; every edit reruns onFieldsReset so the login button
      // follows the password's validity.
      passwordField = TableBuilder.addEditTextRow(table, L10n.translate("password"), "", L10n.translate("password"), passwordFieldId, true, InputType.TYPE_CLASS_PHONE, true, InputFilters.TEXT_6_FILTERS, new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          onFieldsReset();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      });
      passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
      passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // Done on the keyboard starts a login; false is returned in every case, so the event is
          // not reported as consumed.
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            login("onCreate"); //$NON-NLS-1$
            return false;
          }
          return false;
        }

      });
          // A stored phone under 9 characters, including the empty string when nothing was stored,
          // sends focus to the phone field; otherwise focus goes to the password.
          if (phone.length()<9){
            phoneField2.requestFocus();}
      else {
              passwordField.requestFocus();
          }
      // The shortcut tip stays visible until the ask_for_icon_placement preference is true.
      if (!StaticContext.getInstance().getPreferences().getBoolean("ask_for_icon_placement", false)) {//$NON-NLS-1$
        findViewById(R.id.login_shortcut_tip).setVisibility(View.VISIBLE);
      }

      ((LocalizedTextView)findViewById(R.id.app_description)).setTextWithoutLocalization(MessageBuilder.build(this, L10n.translateArg("app_description", getString(R.string.app_name)), BuildType.ALL));
      findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          login("loginButton"); //$NON-NLS-1$
        }
      });
      findViewById(R.id.password_recovery_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openPasswordRecovery(false);
        }
      });

      findViewById(R.id.registration_button).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent i = new Intent(LoginActivity.this, RegistrationActivity.class);
          startActivityForResult(i, 3);
        }
      });

      // Sets the button's enabled state once from the prefilled values, before any typing.
      onFieldsReset();

      firstEnter = getIntent().getBooleanExtra("firstEnterExtra", false); //$NON-NLS-1$
      // The incorrect-data dialog wins over auto login, and auto login is skipped on a first enter
      // even when autoEnter is on.
      if (getIntent().getBooleanExtra("showIncorrectDataDialog", false)) { //$NON-NLS-1$
        showIncorrectDataDialog();
      } else if(autoEnter && !firstEnter) {
        login("saved"); //$NON-NLS-1$
      }
    }
  }

  /**
   * Request code 5; the result is handled in onActivityResult, which may log in with the recovered
   * credentials.
   */
  private void openPasswordRecovery(boolean autoSend) {
    Intent intent = new Intent(this, PasswordRecoveryActivity.class);
    intent.putExtra("login", getFullPhone());
    intent.putExtra("auto send command", autoSend);
    startActivityForResult(intent, 5);
  }

  @Override
  protected boolean isPhoneValid(boolean quiet) {
    boolean valid = super.isPhoneValid(quiet);
    if(passwordField != null) {
      String password = passwordField.getText().toString();
      valid = valid && isValidCode(password);
    }
    return valid;
  }
  @Override
  protected void onFieldsReset() {
    super.onFieldsReset();
    View button = findViewById(R.id.login_button);
    if(isPhoneValid(false)) {
      button.setEnabled(true);
    } else {
      button.setEnabled(false);
    }
  }

  /**
   * Does nothing if the fields are invalid. Otherwise it hides the keyboard and builds hashed
   * credentials from the full phone, password and country code; referer "loginButton" is sent as
   * "login.loginButton".
   */
  public void login(String referer) {
    if(!isPhoneValid(false)) {
      return;
    }

    Utils.createShortcutOnce(LoginActivity.this);
    inputMethodManager.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
    String phone = getFullPhone();
    String password = passwordField.getText().toString();
    fakeSmsRecovery = false;
    startLogin(referer, AuthCredentials.createPhoneCredentialsWithHash(phone, password, getCountryCode()));
  }

  /**
   * The dialog is shown and this listener registered before ClientCore.login is called, so
   * callbacks from that request reach this activity; the market referral id goes along with the
   * request.
   */
  private void startLogin(String referer, AuthCredentials authCredentials) {
    if(!loginInProgress) {
      this.showDialog(3453453);
      ClientCore.getInstance().addLoginListener(this);
      Long referrer = MarketReferralReceiver.getFromId(this);
      ClientCore.getInstance().login(authCredentials, "login." + referer, referrer);
      loginInProgress = true;
    }
  }

  /**
   * dismissDialog throws when no dialog with this id has been shown; the exception is swallowed so
   * callbacks can call this unconditionally.
   */
  final void dismissProgress() {
    try {
      dismissDialog(3453453);
    } catch (Exception e) {
      // ignore
    }
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog result;
    switch (id) {
      case 3453453:
          // Cancelling unregisters the listener and clears loginInProgress; removeDialog drops the
          // instance so the next showDialog builds a fresh one.
          result = DialogBuilder.createCancelableProgressDialog(this, L10n.translate("circle_progress_text"), new OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            ClientCore.getInstance().removeLoginListener(LoginActivity.this);
            loginInProgress = false;
            removeDialog(3453453);
          }
        });
        break;
      default:
        result = super.onCreateDialog(id);
    }
    return result;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Results for the Facebook button are handled there first and go no further.
    if(facebookButton.handleActivityResult(requestCode, resultCode, intent)) {
      return;
    }

    switch (requestCode) {
      // Registration: on OK the registered login fills the phone field and the password is
      // cleared. Otherwise, if this screen was opened only to register, it passes the result up
      // and closes.
      case 3:
        if (resultCode == Activity.RESULT_OK) {
          setPhone(intent.getStringExtra("login"));
          passwordField.setText(""); //$NON-NLS-1$
          passwordField.requestFocus();
        } else {
          if (getIntent().getBooleanExtra("startRegistration", false)) {
            setResult(resultCode, intent);
            finish();
          }
        }
        break;
      // Recovery: on OK, phone credentials with a non-empty password from storage log in directly
      // through startLogin, without the field checks in login().
      case 5:
        if(resultCode == Activity.RESULT_OK) {
          AuthCredentials authCredentials = authStorage.getLastAuth();
          if(authCredentials instanceof PhoneAuthCredentials) {
            PhoneAuthCredentials phoneAuthCredentials = (PhoneAuthCredentials) authCredentials;
            setPhone(phoneAuthCredentials.phone);
            if (!TextUtils.isEmpty(phoneAuthCredentials.password)) {
              if (intent != null) {
                fakeSmsRecovery = true;
              }
              startLogin("onActivityResult", authCredentials);
            }
          }
        }
        break;
    }
  }

  @Override
  protected boolean shouldConfirmExit(){
    // No exit confirmation on a first enter.
    return !firstEnter;
  }

  @Override
  public void onLoggedIn() {
    RetentionReceiver.reportRetentionSuccess(getIntent(), "login");
    if (fakeSmsRecovery) {
      Statistics.trackSystemAction("fake.sms.password.recovery.login.complete");
    }
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ClientCore.getInstance().removeLoginListener(LoginActivity.this);
        dismissProgress();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  @Override
  public void onLogout() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ClientCore.getInstance().removeLoginListener(LoginActivity.this);
        loginInProgress = false;
        dismissProgress();

      }
    });
  }

  /**
   * Non-cancelable alert that only its continue button closes.
   */
  final void showIncorrectDataDialog() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage(L10n.translate("incorrect_login_or_password"))
          .setCancelable(false)
          .setPositiveButton(L10n.translate("str_continue"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
              dialog.dismiss();
            }
          });
        builder.create().show();
      }
    });
  }

  @Override
  public void onLoginFailed() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ClientCore.getInstance().removeLoginListener(LoginActivity.this);
        loginInProgress = false;
        dismissProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage(L10n.translate("incorrect_phone_or_password"))
          .setCancelable(false)
          .setPositiveButton(L10n.translate("str_continue"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
              dialog.dismiss();
            }
          });
        builder.create().show();
      }
    });
  }

  /**
   * Checks length only, so any 6 characters pass; a null code would throw.
   */
  public static boolean isValidCode(String code) {
    return code.length() == 6;
  }

  @Override
  public boolean onMessagesUpdated(MessagesUpdates newMessages) {
    return false;
  }

  /**
   * Writes both fields and calls login("sms"), which still validates them, so a password that is
   * not 6 characters starts nothing.
   */
  public void fillCredentials(String phone, String password) {
    ((EditText)findViewById(phoneFieldId)).setText(phone);
    ((EditText)findViewById(passwordFieldId)).setText(password);
    login("sms");
  }

}
