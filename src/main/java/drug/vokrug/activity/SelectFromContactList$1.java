package drug.vokrug.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import fr.im.R;

/**
 * Row click toggles the row's checkbox and stores the new state in the item.
 */
class SelectFromContactList$1 implements AdapterView.OnItemClickListener {
  final SelectFromContactList activity;

  SelectFromContactList$1(SelectFromContactList activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    @SuppressWarnings("deprecation") CheckBox checked = (CheckBox) view.findViewById(R.id.contact_chosen);
    // This also fires the adapter's checked listener, which writes the same value as the next
    // line.
    checked.setChecked(!checked.isChecked());
    ((SelectFromContactList$ContactInfo) parent.getItemAtPosition(position)).chosen = checked.isChecked();
  }
}
