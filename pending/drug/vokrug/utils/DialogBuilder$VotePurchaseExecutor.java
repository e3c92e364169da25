/*
 * Purchase executor for a vote on a user. On execute it sends a VoteCommand with the user id and
 * vote. On cancel it sends one that also carries createdAt.
 */
package drug.vokrug.utils;

import drug.vokrug.system.command.VoteCommand;
import drug.vokrug.utils.payments.IPurchaseExecutor;

public class DialogBuilder$VotePurchaseExecutor extends IPurchaseExecutor {
    final Boolean vote;
    final Long userId;

    public DialogBuilder$VotePurchaseExecutor(Long userId, Boolean vote) {
        this.userId = userId;
        this.vote = vote;
    }

    @Override
    public void execute() {
        new VoteCommand(userId, vote.booleanValue()).send();
    }

    @Override
    public void onCanceled() {
        new VoteCommand(userId, vote.booleanValue(), createdAt).send();
    }
}
