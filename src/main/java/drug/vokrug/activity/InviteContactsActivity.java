/*
 * Builds a list of phone numbers and sends each one an SMS invitation. Numbers come from an
 * auto-complete field fed by the device's phone contacts, or from SelectFromContactList, whose
 * result replaces the selection. Each chosen number is a TextView chip in selectedContactsLayout
 * whose tag holds the phone. getSelectedContacts reads the tags back, and InviteClickListener
 * sends the on-screen message to each number, records the count against bucketBounds and closes
 * the screen. Leaving with back records a count of zero.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.SMSInviteCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InviteContactsActivity extends UpdateableActivity {

	LinearLayout selectedContactsLayout;
	
	/**
	 * Statistics suffix naming where the screen was opened from, read from the launch intent.
	 */
	String launchedFromId;
    /**
     * The back-press stat and the invite stat use the same bounds, so both are reported against
     * one set of ranges.
     */
    static final int[] bucketBounds = {0, 1, 2, 5, 10, 20, 50}; 
    /**
     * Projection for the phone query in onCreate; ContactsCursorAdapter reads the number and
     * display-name columns by name.
     */
    static String[] contactColumns = new String[] { 
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.LABEL,

            ContactsContract.CommonDataKinds.Phone._ID };
    
    /**
     * Derives the launch id from the caller's class name; for example, GreetingActivity gives
     * "invite.Greeting".
     */
    public static void startFromActivity(Activity source) {
    	start(source, "invite."+source.getClass().getSimpleName().replace("Activity", ""));
    }
    
    public static void start(Activity source, String launchedFromId) {
			Intent intent = new Intent(source, InviteContactsActivity.class);
			intent.putExtra("inviteLaunchedFromId", launchedFromId);
			source.startActivity(intent);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		launchedFromId = getIntent().getStringExtra("inviteLaunchedFromId");
		setContentView(R.layout.invite_contacts);

		LinearLayout container = (LinearLayout) findViewById(R.id.invite_contacts_ll);
		View panel = getLayoutInflater().inflate(R.layout.top_panel, container, false);
		// Index 0 puts the top panel above the rest of the screen's content.
		container.addView(panel, 0);
		
		TextView title = (TextView) LayoutInflater.from(this).inflate(R.layout.top_panel_title_text, null);
		title.setText(L10n.translate("invitation_friends"));
		
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.CENTER_IN_PARENT);
		title.setLayoutParams(p);
		
		((RelativeLayout)findViewById(R.id.top_panel)).addView(title);
		
		final MultiAutoCompleteTextView multiContacts;

        selectedContactsLayout = ((LinearLayout)findViewById(R.id.ll_selected_contacts));
		multiContacts = (MultiAutoCompleteTextView) findViewById(R.id.multiAutoCompleteTextView1);
		
        // Rows come back sorted by display name, and the adapter reads them all and closes the
        // cursor in its constructor.
        Cursor phonesCursor = getContentResolver().query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
                contactColumns, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		ContactsCursorAdapter adapter = new ContactsCursorAdapter(this, this, phonesCursor);
		
		multiContacts.setAdapter(adapter);
		// Names in the field are separated by commas.
		multiContacts.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
		
		findViewById(R.id.add_contacts_btn).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View currentView) {
				// The current phones go to the picker under selectedPhones, and 42 is the request
				// code that onActivityResult checks.
				startActivityForResult(new Intent(InviteContactsActivity.this, SelectFromContactList.class).putStringArrayListExtra("selectedPhones", getSelectedContacts()), 42);
			}
		});
		
		
		multiContacts.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// The phone comes from the row view's tag, and string concatenation turns a
				// missing tag into "null" instead of failing.
				String phone = ""+itemView.getTag();
				// The item is a Row, whose toString is the contact name.
				String name = parent.getAdapter().getItem(position).toString();
				
				addContact(name, phone);
				// Clears the field so the picked name does not stay as typed text.
				multiContacts.setText("");
			}
		});
		
		ImageView userPhoto = (ImageView) findViewById(R.id.user_photo);
		AvatarStorage avatarStorage = AvatarStorage.getInstance();
		CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
		// The avatar loads only when both the storage and a current user exist.
		if (avatarStorage != null && userInfo != null) {
			avatarStorage.loadAvatar(userPhoto, userInfo);
		}
		
		findViewById(R.id.invite_contacts_btn).setOnClickListener(new InviteClickListener(this));
		
		((TextView)findViewById(R.id.invite_constant_text)).setText(L10n.translate("invitation_sms_text"));
	}
	
	
	@Override
	public void onBackPressed() {
		// Leaving without inviting is recorded as a count of 0, whatever is selected.
		Statistics.trackRangeStat("user.action", "invites."+launchedFromId, bucketBounds, 0);
		super.onBackPressed();
	}
	
	/**
	 * Only TextView children with a tag count, and because addContact inserts at index 0 the list
	 * comes out newest first.
	 */
	final ArrayList<String> getSelectedContacts() {
		final ArrayList<String> selectedContacts = new ArrayList<String>();
		
		for(int i=0; i<selectedContactsLayout.getChildCount(); i++) {
			if(selectedContactsLayout.getChildAt(i) instanceof TextView && selectedContactsLayout.getChildAt(i).getTag()!=null) {
				selectedContacts.add((String) selectedContactsLayout.getChildAt(i).getTag());
			}
		}
		return selectedContacts;
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 42 is the request code used for SelectFromContactList, and its result replaces the whole
		// selection. Names and phones are paired by index, so both lists must have the same
		// length.
		if(42 == requestCode && resultCode == RESULT_OK) {
			clearSelectedContacts();
			ArrayList<String> resultsNames = data.getStringArrayListExtra("resultsNames");
			ArrayList<String> resultsPones = data.getStringArrayListExtra("resultsPones");
			for(int i=0; i<resultsNames.size(); i++) {
				addContact(resultsNames.get(i), resultsPones.get(i));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void clearSelectedContacts() {
		selectedContactsLayout.removeAllViews();
	}

	/**
	 * Gives each chip a distinct view id starting at 1, and keeps counting across clears.
	 */
	private int nextViewId = 1;
	private void addContact(String name, String phone) {
		// An existing chip with the same name and phone (phone compared ignoring case) is removed
		// first, so adding it again moves it to the front instead of duplicating it.
		for(int i=0; i<selectedContactsLayout.getChildCount(); i++) {
			if(selectedContactsLayout.getChildAt(i) instanceof TextView) {
				final TextView view = (TextView) selectedContactsLayout.getChildAt(i);
				if(name.equals(view.getText().toString()) && phone.equalsIgnoreCase(view.getTag().toString())) {
					selectedContactsLayout.removeView(view);
				}
			}
		}
			final TextView newView = new TextView(this);
			newView.setText(name);
            newView.setTag(phone);
			newView.setBackgroundResource(R.drawable.contacts);
			// Tapping a chip asks for confirmation: Yes removes that chip, and No only closes the
			// dialog.
			newView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View view) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(InviteContactsActivity.this);
					dialog.setTitle(L10n.translate("remove_to_invite"));
					
					dialog.setMessage(L10n.translate("do_you_want_to_remove_contact_to_invite")+" "+((TextView)view).getText().toString()+"?");
					dialog.setPositiveButton(L10n.translate("yes"), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							selectedContactsLayout.removeView(view);
						}
					});
					dialog.setNegativeButton(L10n.translate("no"), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
						}
					});
					dialog.show();
				}
			});
			newView.setId(nextViewId++);
			newView.setFocusable(true);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins of 3 pixels on each side, since setMargins takes pixels.
			params.setMargins(3, 3, 3, 3);
			// Inserted at index 0, so the newest chip shows first.
			selectedContactsLayout.addView(newView, 0, params);
	}
	
	/**
	 * Static and given the activity explicitly; it reads the selection, the launch id and the
	 * message view from it.
	 */
	static class InviteClickListener implements android.view.View.OnClickListener {
		final InviteContactsActivity activity;
		InviteClickListener(InviteContactsActivity activity) {
			this.activity = activity;
		}


		@Override
		public void onClick(View v) {
			final ArrayList<String> selectedContacts = activity.getSelectedContacts();
			final int count = selectedContacts.size();
			// The stat is recorded before the empty check, so a press with nothing selected
			// reports 0.
			Statistics.trackRangeStat("user.action", "invites."+activity.launchedFromId, InviteContactsActivity.bucketBounds, count);
			if (count == 0) {
				// With nobody selected the screen stays open.
				DialogBuilder.showInfoDialog(L10n.translate("nobody_to_invite"), activity);
			} else {
				// The body is the text in invite_constant_text, which onCreate set to the
				// translated invitation.
				sendSms(selectedContacts, ((TextView)activity.findViewById(R.id.invite_constant_text)).getText().toString());
				DialogBuilder.showInfoDialogAndFinish(L10n.translate("thanks_for_invitation_friends"), activity);
			}
		}

		private void sendSms(final ArrayList<String> selectedContacts, String text) {
			for (String nextPhone : selectedContacts) {
				try {
					// divideMessage splits the text into parts that each fit one SMS, and the
					// multipart send delivers them all to the one number.
					final SmsManager smsManager = SmsManager.getDefault();
					ArrayList<String> parts = smsManager.divideMessage(text);
					smsManager.sendMultipartTextMessage(nextPhone, null, parts, null, null); // null - no sent intent & no delivery intent
					// The SMSInviteCommand is sent only when the SMS call did not throw.
					new SMSInviteCommand(nextPhone).send();
				} catch (Exception e) {
					// a failed invite is skipped, the rest are still sent
				}
			}
		}
	}

	/**
	 * Suggestions of the invite screen's contact field: one row per phone of the cursor (the columns of
	 * InviteContactsActivity.contactColumns). A row's text is the contact's name, which the field
	 * matches as the user types, and its view carries the phone number as its tag.
	 */
	static class ContactsCursorAdapter extends ArrayAdapter<ContactsCursorAdapter.Row> {

		static class Row {
			final String name;
			final String phone;

			Row(String name, String phone) {
				this.name = name;
				this.phone = phone;
			}

			@Override
			public String toString() {
				return name;
			}
		}

		ContactsCursorAdapter(Context context, InviteContactsActivity activity, Cursor phones) {
			// The cursor becomes a list of rows before the adapter is built, so the adapter keeps
			// no cursor.
			super(context, android.R.layout.simple_dropdown_item_1line, rows(phones));
		}

		private static List<Row> rows(Cursor phones) {
			List<Row> rows = new ArrayList<Row>();
			// A null cursor gives an empty list of suggestions.
			if (phones == null) {
				return rows;
			}
			while (phones.moveToNext()) {
				String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// Entries without a number are skipped, and the name is taken as stored, so it may
				// be null.
				if (phone != null && phone.length() > 0) {
					rows.add(new Row(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)), phone));
				}
			}
			// Closed after the last row, since nothing reads the cursor later.
			phones.close();
			return rows;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// The tag is set on every call because row views are reused for other positions, and
			// onItemClick reads it back.
			view.setTag(getItem(position).phone);
			return view;
		}
	}
}
