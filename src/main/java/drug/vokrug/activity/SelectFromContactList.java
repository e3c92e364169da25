package drug.vokrug.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists phone contacts with checkboxes and returns the chosen names and phones in parallel lists.
 */
public class SelectFromContactList extends UpdateableActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.contact_list_layout);
    LinearLayout contactListLayout = (LinearLayout) findViewById(R.id.contact_list_ll);
    // add top panel
    View topPanel = LayoutInflater.from(this).inflate(R.layout.top_panel, contactListLayout, false);
    contactListLayout.addView(topPanel, 0);
    TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.top_panel_title_text, null);
    tv.setText(L10n.translate("select_contacts"));
    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
    tv.setLayoutParams(rllp);
    ((RelativeLayout) findViewById(R.id.top_panel)).addView(tv);
    // List of contacts
    ListView contactList = (ListView) findViewById(android.R.id.list);
    List<SelectFromContactList$ContactInfo> items = new ArrayList<SelectFromContactList$ContactInfo>();
    // Phones in this extra start out checked. The extra must be present, since contains is called
    // on it directly.
    ArrayList<String> nonChosenPhones = getIntent().getStringArrayListExtra("selectedPhones");
    // One row per phone number, so a contact with two numbers appears twice, ordered by display
    // name.
    Cursor phones = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER, Phone.TYPE,
            Phone.DISPLAY_NAME, Phone.LABEL, Phone.PHOTO_ID}, null, null, Phone.DISPLAY_NAME);
    while (phones.moveToNext()) {
      String phoneNumber = phones.getString(phones.getColumnIndex(Phone.NUMBER));
      // Rows with a null or empty number are skipped.
      if (phoneNumber != null && phoneNumber.length() > 0) {
        SelectFromContactList$ContactInfo item = new SelectFromContactList$ContactInfo(this);
        item.phoneNumber = phoneNumber;
        item.displayName = phones.getString(phones.getColumnIndex(Phone.DISPLAY_NAME));
        // The custom LABEL is used only when TYPE is the custom type; otherwise a standard type
        // name is returned.
        final String typeLabel = Phone.getTypeLabel(getResources(), phones.getInt(phones.getColumnIndex(Phone.TYPE)),
                phones.getString(phones.getColumnIndex(Phone.LABEL))).toString();
        item.typeLabel = typeLabel;
        // Exact string match: the same number formatted differently starts unchecked.
        item.chosen = nonChosenPhones.contains(item.phoneNumber);
        items.add(item);
      }
    }
    phones.close();
    contactList.setAdapter(new SelectFromContactList$ContactsAdapter(this, this, R.layout.contact_info, R.id.contact_name, items));
    contactList.setOnItemClickListener(new SelectFromContactList$1(this));
    // bottom panel
    Button selectContacts = (Button) findViewById(R.id.select_contacts);
    selectContacts.setOnClickListener(new SelectFromContactList$2(this, contactList));
  }
}
