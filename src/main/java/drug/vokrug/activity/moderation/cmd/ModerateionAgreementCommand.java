/*
 * Builds command 158, which carries whether the moderation agreement is accepted.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.system.command.Command;

public class ModerateionAgreementCommand extends Command {

  public ModerateionAgreementCommand(boolean accept) {
    super(158);
    addBoolean(accept);
  }
}
