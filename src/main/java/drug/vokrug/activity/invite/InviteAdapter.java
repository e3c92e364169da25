/*
 * Binds each InviteContactPhone to a list row and turns the row's button into an SMS invite.
 * getView reuses the view from ArrayAdapter and attaches an InviteAdapterViewHolder as the view's
 * tag once. It then shows one of three states: a contact matched to a stored user, a contact
 * already invited, or a contact not yet invited with the button visible. Tapping the button sends
 * the fragment's SMS text to the number through the fragment's SmsManager and reports it with an
 * SMSInviteCommand. It then marks the item invited and refreshes the list, so the row redraws in
 * the invited state.
 */
package drug.vokrug.activity.invite;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.command.SMSInviteCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;

import fr.im.R;

import java.util.ArrayList;

class InviteAdapter extends ArrayAdapter<InviteContactPhone>{
    final InviteFragment fragment;
    
    /**
     * Translated once in the constructor from the key the fragment passes, so every row shows the
     * same label.
     */
    final String buttonText;
    
    public InviteAdapter(InviteFragment fragment, Context context, String buttonTextKey) {
        // The adapter starts empty and is filled later by the fragment. ArrayAdapter writes each
        // item's toString into R.id.text, and getView then overwrites that text with the name.
        super(context, R.layout.invite_list_item, R.id.text, new ArrayList<InviteContactPhone>());
        this.fragment = fragment; 
        buttonText = L10n.translate(buttonTextKey);
    };
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        final InviteContactPhone item = getItem(position); 
        assert v != null;

        // The holder is cached in the view's tag, so the id lookups run only once per recycled
        // view.
        InviteAdapterViewHolder holder = (InviteAdapterViewHolder) v.getTag();
        if (holder==null) {
            holder = new InviteAdapterViewHolder(this,v);
            v.setTag(holder);
        }
         
        holder.title.setText(item.name);
        holder.costText.setText(buttonText);
        holder.subText.setVisibility(View.VISIBLE);
        holder.subText.setText(item.phoneNumber);

        String resultText = null; 
        UserInfo userInfo = null;
        // User info is looked up only for contacts with a user id. If storage has no info for that
        // id, the row falls through to the contact branch.
        if(item.userId != null)
            userInfo = UserInfoStorage.getUserInfo(item.userId);
        if (userInfo != null) {
            showRegisteredState(holder);
            holder.avatar.setUser(userInfo);
            resultText = "invite_already_register";
        } else {
            // Uses the contact photo if the fragment's background pass has loaded it, otherwise a
            // stub drawable built from the name.
            if(item.photo != null) holder.avatar.setCustomDrawable(new BitmapDrawable(item.photo));
            else holder.avatar.setCustomDrawable(new StubDrawable(item.name, false));
            // The invited flag is set only by the click handler below and exists only on this
            // in-memory item.
            if (item.invited) {
                showRegisteredState(holder);
                resultText = "invite_waiting_register";
            } else {
                holder.registerText.setVisibility(View.GONE);
                holder.costText.setVisibility(View.VISIBLE);
                resultText = "invite_already_register";
            }
        }
        
        // The chosen key is translated and passed through MessageBuilder with TAGS before it goes
        // into registerText.
        holder.registerText.setText(MessageBuilder.build(getContext(), L10n.translate(resultText), MessageBuilder.BuildType.TAGS));
        // A new listener is set on every bind and captures this position's item, so a recycled row
        // always acts on the contact it currently shows.
        holder.costContainer.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
                 sendInvite(item);
                 DialogBuilder.showToast("invite_success_toast");
                 // invited is set before notifyDataSetChanged, so the redraw picks the waiting
                 // state and hides the button.
                 item.invited = true;
                 InviteAdapter.this.notifyDataSetChanged();
             }

            private void sendInvite(InviteContactPhone item) {
                {
                    String body = item.phoneNumber;
                    // The phone number is the destination, and the message is fragment.smsText
                    // split by divideMessage into single-SMS parts. No sent or delivery intents
                    // are passed.
                    fragment.smsManager.sendMultipartTextMessage(body, null,
                            fragment.smsManager.divideMessage(fragment.smsText), null, null);
                }
                // After the SMS is handed to SmsManager, the invite is also reported with an
                // SMSInviteCommand for the same number.
                SMSInviteCommand command = new SMSInviteCommand(item.phoneNumber);
                command.send();
            }
        });
        return v;
    }

    /**
     * Shared by the registered-user and already-invited cases: the button label is hidden and the
     * status text is shown.
     */
    private void showRegisteredState(InviteAdapterViewHolder holder) {
        holder.costText.setVisibility(View.GONE);
        holder.registerText.setVisibility(View.VISIBLE);
    }
}
