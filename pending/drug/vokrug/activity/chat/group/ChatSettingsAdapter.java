/*
 * Feeds the participant list on the chat settings screen. It has no headers, one content row per
 * participant, and then two footers. The footer view type equals its index: 0 is the
 * add-participants row and 1 is the leave-chat row. setParticipants replaces the whole list and
 * calls notifyDataChanged. Participant rows get a canInvite flag taken from the current user's
 * participant entry when the holder is created.
 */
package drug.vokrug.activity.chat.group;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.ChatParticipant;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.views.HeaderFooterRecyclerViewAdapter;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChatSettingsAdapter extends HeaderFooterRecyclerViewAdapter {

    private final Chat chat;
    /**
     * Owned copy of the participants, changed only through setParticipants.
     */
    private final List<ChatParticipant> participants = new ArrayList<>();

    private UserStorageComponent userStorage = UserStorageComponent.get();

    public ChatSettingsAdapter(Chat chat) {
        this.chat = chat;
    }

    @Override
    protected int getHeaderCount() {
        return 0;
    }

    @Override
    protected int getFooterCount() {
        return 2;
    }

    @Override
    protected int getContentCount() {
        return participants.size();
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // Both footers inflate the same layout and differ only in the holder that handles the tap.
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_settings_footer, parent, false);
        RecyclerView.ViewHolder resultViewHolder;
        if (viewType == 0) {
            resultViewHolder = new AddParticipantsViewHolder(footerView);
        } else if(viewType == 1) {
            resultViewHolder = new LeaveChatViewHolder(footerView);
        } else {
            // Only types 0 and 1 come from getFooterViewType, because the footer count is 2.
            throw new UnsupportedOperationException("Unknown footer type!");
        }
        return resultViewHolder;
    }


    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return createParticipantViewHolder(parent, viewType);
    }

    protected ParticipantViewHolder createParticipantViewHolder(ViewGroup parent, int viewTpe) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_settings_participant, parent, false);
        ChatParticipant myParticipant = chat.getMyParticipant();
        // A null own participant (for example, after leaving) means no invite rights. The value is
        // fixed in each holder, so holders created earlier keep their old value.
        boolean canInvite = myParticipant != null && myParticipant.hasFlag(2);
        return new ParticipantViewHolder(view, chat, canInvite);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int i) {
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindParticipant((ParticipantViewHolder) holder, i);
    }

    protected void bindParticipant(ParticipantViewHolder holder, int index) {
        // index counts content rows only, starting at 0 for the first participant.
        ChatParticipant participant = participants.get(index);
        holder.bind(participant);
    }

    @Override
    protected int getFooterViewType(int index) {
        return index;
    }


    public void setParticipants(Collection<ChatParticipant> newParticipants) {
        // The list is cleared and refilled instead of keeping the caller's collection, so later
        // changes to that collection are not seen until the next call.
        participants.clear();
        participants.addAll(newParticipants);
        notifyDataChanged();
    }
}
