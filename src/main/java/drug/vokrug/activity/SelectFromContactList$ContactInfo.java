package drug.vokrug.activity;

import android.graphics.Bitmap;

/**
 * One phone row. chosen holds the checkbox state across view recycling.
 */
class SelectFromContactList$ContactInfo {
  final SelectFromContactList owner;
  String displayName;
  String phoneNumber;
  String typeLabel;
  boolean chosen;
  Bitmap photo;

  SelectFromContactList$ContactInfo(final SelectFromContactList owner) {
    this.owner = owner;
    chosen = false;
  }
}
