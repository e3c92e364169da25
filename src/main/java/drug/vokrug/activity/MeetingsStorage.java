/*
 * Fixed-layout storage for the device meetings screen. It never fetches, since createCommand
 * returns null, and it rebuilds its rows from the activity's fields each time loadItems runs.
 */
package drug.vokrug.activity;

import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.storage.LIIStorage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MeetingsStorage extends LIIStorage<ListItemInfo> {
        final MeetingsOfDeviceActivity outer;

        MeetingsStorage(MeetingsOfDeviceActivity outer) {
            this.outer = outer;
        }

        @Override
        protected Command createCommand(int chunkSize, int offset) {
            return null;
        }

        @Override
        protected Comparator<IListItemInfo> getComparator() {
            return null;
        }

        @Override
        protected boolean isSortEnabled() {
            return false;
        }

        @Override
        protected List<IListItemInfo> loadItems(ListActivity context) {

            // Order: my-meetings header, summary row, last-meetings header, the meetings or a
            // downloading row while the list is empty, first-meeting header, then firstMeeting or
            // a downloading row while it is null. Before any answer this gives 6 rows.
            // MeetingsCommandListener leaves meetings non-empty and firstMeeting set after both a
            // reply and a timeout, so the downloading rows go away.
            List<IListItemInfo> items = new ArrayList<IListItemInfo>();
            items.add(MeetingsOfDeviceActivity.myMeetingsHeader);
            items.add(outer.deviceInfoItem);
            items.add(MeetingsOfDeviceActivity.lastMeetingsHeader);
            if (outer.meetings.size() > 0) {
                items.addAll(outer.meetings);
            } else {
                items.add(getDownloadingItem());
            }
            items.add(MeetingsOfDeviceActivity.firstMeetingHeader);
            if (outer.firstMeeting != null) {
                items.add(outer.firstMeeting);
            } else {
                items.add(getDownloadingItem());
            }
            return items;
        }

    }
