/*
 * A VoteViewHolder whose isPositive returns false, so binding shows the vote-against message text.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.system.chat.Chat;

public class VoteOutcomeNegativeViewHolder extends VoteViewHolder {

    VoteOutcomeNegativeViewHolder(View itemView, Chat chat) {
        super(itemView, chat);
    }

    @Override
    boolean isPositive() {
        return false;
    }
}
