/*
 * A vote holder whose isPositive returns true; its layout, binding and use of the chat and vote
 * config all come from ActionsVoteViewHolder.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.system.chat.Chat;

public class VoteIncomePositiveViewHolder extends ActionsVoteViewHolder {

    VoteIncomePositiveViewHolder(View itemView, Chat chat, VoteConfig voteConfig) {
        super(itemView, chat, voteConfig);
    }

    @Override
    boolean isPositive() {
        return true;
    }
}
