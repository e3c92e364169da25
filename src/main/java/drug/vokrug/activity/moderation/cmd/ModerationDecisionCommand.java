package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.activity.moderation.Task;
import drug.vokrug.system.command.Command;

import timber.log.Timber;

public class ModerationDecisionCommand extends Command {
  /**
   * Sends the subject and target ids together with the decision flag of a handled task.
   */
  public ModerationDecisionCommand(Task task) {
    super(155);
    // a positive decision is sent as 0, a negative one as 1
    addLongArray(new Long[]{task.subjectId, task.targetId, task.positive ? 0L : 1L});
    Timber.d("positive %s", task.positive);
  }
}
