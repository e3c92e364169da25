/*
 * Sets the current moderation score from a received stats command whose first argument is a Long
 * array. Example: [7] sets 7, and [7, 3] sets -3.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.system.listeners.AbstractCommandListener;

public class ModerationStatsListener extends AbstractCommandListener {

  final ModerationComponent moderationComponent;

  public ModerationStatsListener(ModerationComponent moderationComponent) {
    this.moderationComponent = moderationComponent;
  }

  @Override
  public void handleCommand(Object[] receivedArgs) {
    Long[] points = (Long[]) receivedArgs[0];
    if (points.length >= 2) {
      // with two or more values the second one is taken, negated
      moderationComponent.setCurrentScore(-points[1]);
    } else {
      moderationComponent.setCurrentScore(points[0]);
    }    
  }
}
