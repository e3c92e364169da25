/*
 * Builds command 154 asking for a chunk of moderation tasks: the configured chunk size, followed
 * by the subject id unless it is 0, then the batching flag.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.system.Config;
import drug.vokrug.system.command.Command;

public class GetModerationTasksCommand extends Command {
  public final long chunkSize = Config.MODERATION_CHUNK_SIZE.asInt();

  public GetModerationTasksCommand(boolean batching, long subjectId) {
    super(154);
    if (subjectId == 0) {
      addLongArray(new Long[]{chunkSize});
    } else {
      addLongArray(new Long[]{chunkSize, subjectId});
    }
    addBoolean(batching);
  }
}
