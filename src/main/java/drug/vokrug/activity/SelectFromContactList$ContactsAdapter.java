package drug.vokrug.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import fr.im.R;

import java.util.List;

/**
 * Rows show the name, "type: number", the photo and a checkbox bound to ContactInfo.chosen.
 */
@Deprecated
class SelectFromContactList$ContactsAdapter extends ArrayAdapter<SelectFromContactList$ContactInfo> {
  final SelectFromContactList activity;

  public SelectFromContactList$ContactsAdapter(SelectFromContactList activity, Context context, int resource, int textViewResourceId, List objects) {
    super(context, resource, textViewResourceId, objects);
    this.activity = activity;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      // Inflated only when there is no recycled view to reuse.
      convertView = LayoutInflater.from(activity).inflate(R.layout.contact_info, null);
    }
    @SuppressWarnings("deprecation") CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.contact_chosen);
    // Cleared first so that restoring a recycled view's state does not write into the item of the
    // row it last showed.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked((getItem(position)).chosen);
    TextView name = (TextView) convertView.findViewById(R.id.contact_name);
    name.setText((getItem(position)).displayName);
    TextView phone = (TextView) convertView.findViewById(R.id.contact_phone_number);
    phone.setText((getItem(position)).typeLabel + ": " + (getItem(position)).phoneNumber);
    ImageView avatar = (ImageView) convertView.findViewById(R.id.contact_photo);
    avatar.setImageBitmap((getItem(position)).photo);
    // New listeners on every bind carry the current position, not the recycled view's old one.
    convertView.setOnClickListener(new SelectFromContactList$ContactsAdapter$1(this, position));
    checkBox.setOnCheckedChangeListener(new SelectFromContactList$ContactsAdapter$2(this, position));
    return convertView;
  }
}
