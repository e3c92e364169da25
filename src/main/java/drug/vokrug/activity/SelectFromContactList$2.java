package drug.vokrug.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Collects chosen items in list order. Index i of the names list matches index i of the phones
 * list.
 */
class SelectFromContactList$2 implements View.OnClickListener {
  final SelectFromContactList activity;
  final ListView listView;

  SelectFromContactList$2(SelectFromContactList activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  @Override
  public void onClick(View v) {
    ArrayList<String> resultNames = new ArrayList<String>();
    ArrayList<String> resultPhones = new ArrayList<String>();
    SelectFromContactList$ContactsAdapter adapter = (SelectFromContactList$ContactsAdapter) listView.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      SelectFromContactList$ContactInfo item = (SelectFromContactList$ContactInfo) listView.getAdapter().getItem(i);
      if (item.chosen) {
        resultNames.add(item.displayName);
        resultPhones.add(item.phoneNumber);
      }
    }
    Intent intent = new Intent();
    intent.putStringArrayListExtra("resultsNames", resultNames);
    // Callers must read the result under exactly these keys.
    intent.putStringArrayListExtra("resultsPones", resultPhones);
    // RESULT_OK is returned even when nothing is chosen; both lists are then empty.
    activity.setResult(SelectFromContactList.RESULT_OK, intent);
    activity.finish();
  }
}
