/*
 * One moderation task: the ids, the user and an optional message are fixed at creation. The
 * positive, processed and needsReload flags are changed as the task is handled; needsReload makes
 * the hosting fragment show the loader and load the next portion.
 */
package drug.vokrug.activity.moderation;

import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.business.UserInfo;

public class Task implements IEvent {
  public final Long subjectId;
  public final Long targetId;
  public final Long contextId;
  public final UserInfo user;
  public final CharSequence message;

  public boolean positive = false;
  public boolean processed = false;
  public boolean needsReload = false;

  public Task(long subjectId, long targetId, long contextId, UserInfo user, CharSequence message) {
    this.subjectId = subjectId;
    this.targetId = targetId;
    this.contextId = contextId;
    this.user = user;
    this.message = message;
  }

  public boolean hasMessage() {
    return message != null;
  }
}
