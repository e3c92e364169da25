/*
 * A VoteViewHolder whose isPositive returns true, so binding shows the vote-for message text.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.system.chat.Chat;

public class VoteOutcomePositiveViewHolder extends VoteViewHolder {

    VoteOutcomePositiveViewHolder(View itemView, Chat chat) {
        super(itemView, chat);
    }

    @Override
    boolean isPositive() {
        return true;
    }
}
