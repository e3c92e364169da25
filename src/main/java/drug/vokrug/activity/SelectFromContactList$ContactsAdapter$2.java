package drug.vokrug.activity;

import android.widget.CompoundButton;

/**
 * Keeps the item's chosen flag in step when the checkbox itself is tapped.
 */
class SelectFromContactList$ContactsAdapter$2 implements CompoundButton.OnCheckedChangeListener {
  final SelectFromContactList$ContactsAdapter adapter;
  final int position;

  SelectFromContactList$ContactsAdapter$2(SelectFromContactList$ContactsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    (adapter.getItem(position)).chosen = isChecked;
  }
}
