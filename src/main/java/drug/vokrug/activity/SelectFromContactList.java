/*
 * Lets the user tick phone numbers from the device contacts and returns the ticked ones to the
 * caller. onCreate builds a title bar and reads every phone row from the contacts provider,
 * ordered by display name. It pre-ticks the numbers the caller passed under selectedPhones and
 * shows the rows through ContactsAdapter. Row taps and checkbox changes write the tick state into
 * each ContactInfo. The select button gathers the ticked names and numbers into two parallel lists
 * and returns them with RESULT_OK.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFromContactList extends UpdateableActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.contact_list_layout);
    LinearLayout contactListLayout = (LinearLayout) findViewById(R.id.contact_list_ll);
    // add top panel
    View topPanel = LayoutInflater.from(this).inflate(R.layout.top_panel, contactListLayout, false);
    // The panel is inflated against the layout but not attached, then added at index 0 so that it
    // sits above the list.
    contactListLayout.addView(topPanel, 0);
    TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.top_panel_title_text, null);
    tv.setText(L10n.translate("select_contacts"));
    // Layout params are set by hand because the title view was inflated without a parent.
    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
    tv.setLayoutParams(rllp);
    ((RelativeLayout) findViewById(R.id.top_panel)).addView(tv);
    // List of contacts
    ListView contactList = (ListView) findViewById(android.R.id.list);
    List<ContactInfo> items = new ArrayList<ContactInfo>();
    // The caller must pass this list. Numbers in it start ticked, matched by exact string
    // equality.
    ArrayList<String> nonChosenPhones = getIntent().getStringArrayListExtra("selectedPhones");
    // With no selection every phone row is returned, so a contact with several numbers gives one
    // row per number.
    Cursor phones = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER, Phone.TYPE,
            Phone.DISPLAY_NAME, Phone.LABEL, Phone.PHOTO_ID}, null, null, Phone.DISPLAY_NAME);
    while (phones.moveToNext()) {
      String phoneNumber = phones.getString(phones.getColumnIndex(Phone.NUMBER));
      // Rows without a number are skipped, so list positions do not match cursor positions.
      if (phoneNumber != null && phoneNumber.length() > 0) {
        ContactInfo item = new ContactInfo(this);
        item.phoneNumber = phoneNumber;
        item.displayName = phones.getString(phones.getColumnIndex(Phone.DISPLAY_NAME));
        // getTypeLabel gives the localised name of a standard type, or the LABEL text when the
        // type is custom.
        final String typeLabel = Phone.getTypeLabel(getResources(), phones.getInt(phones.getColumnIndex(Phone.TYPE)),
                phones.getString(phones.getColumnIndex(Phone.LABEL))).toString();
        item.typeLabel = typeLabel;
        item.chosen = nonChosenPhones.contains(item.phoneNumber);
        items.add(item);
      }
    }
    // Closed once every row has been copied into items, which the adapter then holds.
    phones.close();
    contactList.setAdapter(new ContactsAdapter(this, this, R.layout.contact_info, R.id.contact_name, items));
    contactList.setOnItemClickListener(new ContactItemClickListener(this));
    // bottom panel
    Button selectContacts = (Button) findViewById(R.id.select_contacts);
    selectContacts.setOnClickListener(new SelectButtonListener(this, contactList));
  }

  static class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final SelectFromContactList activity;

    ContactItemClickListener(SelectFromContactList activity) {
      this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      @SuppressWarnings("deprecation") CheckBox checked = (CheckBox) view.findViewById(R.id.contact_chosen);
      // Flips the row's checkbox and copies the new state into the item.
      checked.setChecked(!checked.isChecked());
      ((ContactInfo) parent.getItemAtPosition(position)).chosen = checked.isChecked();
    }
  }

  static class SelectButtonListener implements View.OnClickListener {
    final SelectFromContactList activity;
    final ListView listView;

    SelectButtonListener(SelectFromContactList activity, ListView listView) {
      this.activity = activity;
      this.listView = listView;
    }

    @Override
    public void onClick(View v) {
      // Names and numbers are added together, so index i of both lists describes one row. A
      // contact with two ticked numbers therefore appears twice among the names.
      ArrayList<String> resultNames = new ArrayList<String>();
      ArrayList<String> resultPhones = new ArrayList<String>();
      ContactsAdapter adapter = (ContactsAdapter) listView.getAdapter();
      for (int i = 0; i < adapter.getCount(); i++) {
        ContactInfo item = (ContactInfo) listView.getAdapter().getItem(i);
        if (item.chosen) {
          resultNames.add(item.displayName);
          resultPhones.add(item.phoneNumber);
        }
      }
      Intent intent = new Intent();
      intent.putStringArrayListExtra("resultsNames", resultNames);
      // The caller has to read the numbers under this exact key.
      intent.putStringArrayListExtra("resultsPones", resultPhones);
      activity.setResult(SelectFromContactList.RESULT_OK, intent);
      activity.finish();
    }
  }

  static class ContactInfo {
    final SelectFromContactList owner;
    String displayName;
    String phoneNumber;
    String typeLabel;
    /**
     * The only tick state kept across row recycling. getView resets each row's checkbox from it.
     */
    boolean chosen;
    Bitmap photo;

    ContactInfo(final SelectFromContactList owner) {
      this.owner = owner;
      chosen = false;
    }
  }

  @Deprecated
  static class ContactsAdapter extends ArrayAdapter<ContactInfo> {
    final SelectFromContactList activity;

    public ContactsAdapter(SelectFromContactList activity, Context context, int resource, int textViewResourceId, List objects) {
      super(context, resource, textViewResourceId, objects);
      this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(activity).inflate(R.layout.contact_info, null);
      }
      @SuppressWarnings("deprecation") CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.contact_chosen);
      // The old listener is removed first. A recycled row still carries the listener for its
      // previous position, and setChecked would otherwise write this item's state into that other
      // item.
      checkBox.setOnCheckedChangeListener(null);
      checkBox.setChecked((getItem(position)).chosen);
      TextView name = (TextView) convertView.findViewById(R.id.contact_name);
      name.setText((getItem(position)).displayName);
      TextView phone = (TextView) convertView.findViewById(R.id.contact_phone_number);
      phone.setText((getItem(position)).typeLabel + ": " + (getItem(position)).phoneNumber);
      ImageView avatar = (ImageView) convertView.findViewById(R.id.contact_photo);
      avatar.setImageBitmap((getItem(position)).photo);
      // New listeners bound to the current position replace the ones left from the row's earlier
      // use.
      convertView.setOnClickListener(new RowClickListener(this, position));
      checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
      return convertView;
    }

    static class RowClickListener implements View.OnClickListener {
      final ContactsAdapter adapter;
      final int position;

      RowClickListener(ContactsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
      }

      @Override
      public void onClick(View v) {
        @SuppressWarnings("deprecation") CheckBox checked = (CheckBox) v.findViewById(R.id.contact_chosen);
        // setChecked already fires CheckedChangeListener, which writes chosen. The next line
        // stores the same value again.
        checked.setChecked(!checked.isChecked());
        (adapter.getItem(position)).chosen = checked.isChecked();
      }
    }

    /**
     * Keeps the item in step when the checkbox itself is tapped rather than the row.
     */
    static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
      final ContactsAdapter adapter;
      final int position;

      CheckedChangeListener(ContactsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
      }

      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        (adapter.getItem(position)).chosen = isChecked;
      }
    }
  }
}
