package drug.vokrug.activity;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.L10n;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.DeviceMeetingListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.system.UserInfoFactory;

class MeetingsCommandListener implements ICommandListener {
  final MeetingsOfDeviceActivity outer;

  MeetingsCommandListener(MeetingsOfDeviceActivity outer) {
    this.outer = outer;
  }

  @Override
  public void commandReceived(Long commandId, Object[] result) {
    // result[1] holds the meeting records. The first becomes firstMeeting, the rest are appended
    // in order: 3 records give firstMeeting plus 2 meetings. A section left without a record gets
    // a "none" row, so no downloading row stays once the answer is in.
    ICollection[] meetings = (ICollection[]) result[1];
    if (meetings.length>0) {
      outer.firstMeeting = parseMeeting(meetings[0]);
    } else {
      outer.firstMeeting = new InformationalItemInfo(L10n.translate("information_list_item_no_meetings"), 0);
    }
    for (int i=1; i<meetings.length; ++i) {
      outer.meetings.add(parseMeeting(meetings[i]));
    }
    if (meetings.length<2) {
      outer.meetings.add(new InformationalItemInfo(L10n.translate("information_list_item_no_meetings"), 1));
    }
    EventBus.instance.post(new GodEvent());
  }

  private DeviceMeetingListItemInfo parseMeeting(ICollection meeting) {
    // Record fields in order: user data, an unused value, then the time as a Long.
    Iterator it = meeting.iterator();
    UserInfo user = UserInfoFactory.getInstance().loadUserInfo(it.next());
    // the second value is not used
    it.next();
    Long time = (Long) it.next();
    return new DeviceMeetingListItemInfo(user.getId(), time);
  }

  @Override
  public void timeout() {
    // Both sections show the same notice, replacing anything loaded, so no downloading row stays.
    outer.firstMeeting = new InformationalItemInfo(L10n.translate("server_doesnt_respond_try_again_later"), 0);
    outer.meetings.clear(); 
    outer.meetings.add(new InformationalItemInfo(L10n.translate("server_doesnt_respond_try_again_later"), 1));
    EventBus.instance.post(new GodEvent());
  }
}
