/*
 * Shows a non-cancelable info dialog once the contact analysis has ended. The caption gives a
 * translated count of contacts that have a uid. Below it, up to three of those contacts appear
 * side by side with name and avatar. onCreate loads the list, which initViews then reads, so
 * initViews depends on onCreate having run first.
 */
package drug.vokrug.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.image.AvatarStorage;

import fr.im.R;

import java.util.List;

public class ContactsAnalyzeFinishedDialog extends InfoDialog {

    private List<Contact> contacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        contacts = ContactsStorage2.getInstance(this.getActivity()).getContactsWithUid();
        // translateCount picks the wording for the count, for example 1 contact versus 5 contacts.
        setCaption((CharSequence) L10n.translateCount("search_contacts_we_searched", contacts.size()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.search_contacts_result;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        LinearLayout scrollViewInner = (LinearLayout)rootView.findViewById(R.id.search_contacts_avatars);

        LayoutInflater inf = LayoutInflater.from(this.getActivity());

        // Stops at three contacts or at the list's end, whichever comes first. An empty list
        // leaves the avatar row empty.
        for (int i=0; i<3 && i<contacts.size(); i++) {
            LinearLayout layout = (LinearLayout) inf.inflate(R.layout.search_result_item, scrollViewInner, false);
            // A width of 0 with weight 1 shares the row equally among however many items are
            // added. The margins are raw pixels, not dp.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            p.weight = 1.0F;
            p.setMargins(10, 0, 10, 0);
            layout.setLayoutParams(p);
            Contact contact= contacts.get(i);
            String fullName=contact.getFullName();
            ((TextView) layout.findViewById(R.id.search_item_text)).setText(fullName);
            Long uid= contact.getUid();
            ImageView iv = (ImageView) layout.findViewById(R.id.search_item_icon);
            AvatarStorage store=AvatarStorage.getInstance();
            // With no avatar storage the item keeps whatever icon the layout defines.
            if (store!=null) {
                store.showAvatar(iv,UserInfoStorage.getUser(uid));
            }
            scrollViewInner.addView(layout);
        }
    }
}
