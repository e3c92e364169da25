package drug.vokrug.activity;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of the invite screen's contact field: one row per phone of the cursor (the columns of
 * InviteContactsActivity.contactColumns). A row's text is the contact's name, which the field
 * matches as the user types, and its view carries the phone number as its tag.
 */
class InviteContactsActivity$ContactsCursorAdapter extends ArrayAdapter<InviteContactsActivity$ContactsCursorAdapter.Row> {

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

    InviteContactsActivity$ContactsCursorAdapter(Context context, InviteContactsActivity activity, Cursor phones) {
        super(context, android.R.layout.simple_dropdown_item_1line, rows(phones));
    }

    private static List<Row> rows(Cursor phones) {
        List<Row> rows = new ArrayList<Row>();
        if (phones == null) {
            return rows;
        }
        while (phones.moveToNext()) {
            String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            if (phone != null && phone.length() > 0) {
                rows.add(new Row(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)), phone));
            }
        }
        phones.close();
        return rows;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setTag(getItem(position).phone);
        return view;
    }
}
