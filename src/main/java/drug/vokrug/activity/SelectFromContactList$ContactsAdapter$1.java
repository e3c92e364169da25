package drug.vokrug.activity;

import android.view.View;
import android.widget.CheckBox;

import fr.im.R;

/**
 * Toggles the checkbox inside the clicked row. position is captured at bind time and replaced on
 * every getView.
 */
class SelectFromContactList$ContactsAdapter$1 implements View.OnClickListener {
  final SelectFromContactList$ContactsAdapter adapter;
  final int position;

  SelectFromContactList$ContactsAdapter$1(SelectFromContactList$ContactsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    @SuppressWarnings("deprecation") CheckBox checked = (CheckBox) v.findViewById(R.id.contact_chosen);
    // Also fires the checked listener, which stores the same value.
    checked.setChecked(!checked.isChecked());
    (adapter.getItem(position)).chosen = checked.isChecked();
  }
}
