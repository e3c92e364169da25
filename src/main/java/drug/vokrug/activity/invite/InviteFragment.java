/*
 * Builds the invite list. It reads the billing and coins-info flags from its arguments, stacks
 * header views on the ListView, creates the InviteAdapter, and asks ContactsStorage2 for the
 * device contacts with itself as listener. onContactsUpdated turns each contact into an
 * InviteContactPhone and sorts the entries by name. It adds them to the adapter on the UI thread
 * and schedules a timer task that reads contact photos from the contacts provider and then
 * invalidates the adapter on the main thread. The adapter reads smsManager and smsText from this
 * fragment when a row's button sends an invite, and tapping a row matched to a user opens that
 * profile.
 */
package drug.vokrug.activity.invite;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import androidx.fragment.app.Fragment;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.system.component.invites.InvitesUIFactory;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.system.contact.IContactListener;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class InviteFragment extends UpdatableFragment implements
        IContactListener {
    /**
     * Set by Views.inject in onViewCreated, so it is null before that call.
     */
    ListView listView;
    private boolean fromBilling;
    /**
     * Package-private because InviteAdapter's click handler uses it together with smsText.
     */
    SmsManager smsManager;
    private AvatarStorage avatarStorage;
    String smsText;
    private boolean showCoinsInfo;
    InviteAdapter adapter;

    /**
     * The argument keys match the intent extras InviteActivity uses. They are read back in
     * onCreate and onCreateView.
     */
    public static Fragment newInstance(boolean fromBilling, boolean showCoinIfno) {
        final Fragment f = new InviteFragment();
        final Bundle args = new Bundle();
        args.putBoolean("EXTRA_FROM_BILLING", fromBilling);
        args.putBoolean("EXTRA_SHOW_COINS_INFO", showCoinIfno);
        f.setArguments(args);
        return f;
    }
    
    /** The list shows the same for every opening place (source). */
    public static Fragment getFragment(boolean fromBilling, boolean showCoinsInfo, String source) {
        return newInstance(fromBilling, showCoinsInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showCoinsInfo is read here and fromBilling in onCreateView, so both are set before
        // onViewCreated uses them.
        showCoinsInfo = getArguments().getBoolean("EXTRA_SHOW_COINS_INFO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        fromBilling = getArguments().getBoolean("EXTRA_FROM_BILLING");
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Injection must come before the header methods, which all add views to listView.
        Views.inject(this, view);
        // The billing screen gets a plain text header. Otherwise a description with a preview
        // image is shown.
        if (fromBilling) {
            addSimpleHeader();
        }
        else {
            addCoinsHeader();
        }

        // Headers appear in the order they are added: the billing or coins header, then the promo
        // header if a helper exists, then the search header, all above the contacts.
        attachInvitesUI();
        addSearchHeader();

        // Set before the adapter exists, so any send from a row finds the manager and the text
        // ready.
        smsManager = SmsManager.getDefault();
        avatarStorage = AvatarStorage.getInstance();
        smsText = L10n.translate("invitation_sms_text");

        if (showCoinsInfo) {
            adapter = new InviteAdapter(this, getHostContext(), "invite_btn_text");
        }
        else {
            adapter = new InviteAdapter(this, getHostContext(), "invite_btn_text_no_coins");
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Positions include the headers. Headers added here carry no data, so the null
                // check skips them, and only contacts with a user id open a profile.
                InviteContactPhone invite = (InviteContactPhone)listView.getItemAtPosition(position);
                if(invite != null && invite.userId != null) {
                    ProfileActivity.startProfile(getActivity(), invite.userId, (String) null);
                }
            }
        });
        
        // Requested last, after the adapter is set, because the callback adds to the adapter.
        ContactsStorage2.getInstance(getHostContext()).requestContacts(this, getHostContext());
        
    }

    private void addSearchHeader() {
        // Inflated against listView for its layout params but not attached, then added as a
        // non-selectable header.
        View header = getInflater().inflate(R.layout.header_invites2, listView, false);
        listView.addHeaderView(header, null, false);
    }

    private void addCoinsHeader() {
        PresentsProvider provider = ImageCacheComponent.getPresentsCache();
        StickersProvider stickersProvider = StickersProvider.getInstance();      
        
        // The same flag picks both the description text and which provider loads the image.
        String translateKey = (showCoinsInfo) ? "invite_description" : "invite_description_no_coins";
        
        View header = getInflater().inflate(R.layout.header_invites, listView, false);
        TextView description = (TextView) header.findViewById(R.id.text);
        ImageView image = (ImageView) header.findViewById(R.id.image);
        description.setText(L10n.translate(translateKey));
        
        if (showCoinsInfo) {
            // The coins variant shows a present preview, and the no-coins variant shows a sticker
            // preview, each by a fixed id.
            provider.loadPreview(16L, image);
        }
        else {
            stickersProvider.loadStickerPreview(281L, image);
        }
        
        listView.addHeaderView(header, null, false);
    }

    private void addSimpleHeader() {
        LayoutInflater inflater = LayoutInflater.from(getHostContext());
        // Inflated without a parent, and the layout's root must be a TextView for the cast below.
        View header = inflater.inflate(R.layout.invite_header, null, false);
        TextView descr = (TextView) header;
        descr.setText(L10n.translate("invite_description"));
        // Unlike the coins and search headers, this one is added as selectable.
        listView.addHeaderView(header);
    }

    private void attachInvitesUI() {
        // The factory may return null, in which case no promo header is added.
        InvitesUIFactory uiHelper = Components.getInvitesComponent().createUIHelper(getActivity(), 2);        
        if (uiHelper != null) {
            listView.addHeaderView(uiHelper.createPromoHeader(getActivity(), "promo.invites"));
        }
    }

    @Override
    public void onContactsUpdated(final List<Contact> contacts, boolean result,
            int status) {
        // When result is false, the list is left unchanged.
        if (result) {
            if(contacts.size() == 0) {
            }
                        
            // Built on the calling thread and shared with the timer task, which later sets photos
            // on these same objects.
            final List<InviteContactPhone> list1 = new ArrayList<InviteContactPhone>();
            for (Contact contact : contacts) {
                InviteContactPhone invite = new InviteContactPhone(this);
                invite.name = contact.getDisplayName();
                invite.phoneNumber = contact.getPhone();
                invite.contactId = contact.getContactId();
                if (contact.getUid() == null)
                    invite.userId = null;
                else
                    invite.userId = contact.getUid();
                
                list1.add(invite);
            }
            Collections.sort(list1);
            // Posted so the adds run on the UI thread whatever thread delivers the callback. Each
            // add notifies the ListView.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    for(InviteContactPhone contact : list1){
                        adapter.add(contact);
                    }
                }
            });
            
            // Photos are loaded on the timer's thread with no delay, so blob decoding stays off
            // the UI thread. Invalidating afterwards redraws the rows with the photos now stored
            // on the shared items.
            ClientCore.getInstance().getTimer2().schedule(new TimerTask(){
                @Override
                public void run() {
                    WeakReference<ListView> listRef = new WeakReference<ListView>(listView);
                    loadContactPhotos(list1);
                    if(listRef.get() != null) {
                        ThreadingUtils.runOnMainThread(new Runnable(){
                            @Override
                            public void run() {
                                adapter.notifyDataSetInvalidated();
                            }});
                    }
                }
            }, 0L);
        }
    }

    /**
     * Every entry must have contactId set, because it is unboxed into a long while grouping.
     */
    private void loadContactPhotos(List<InviteContactPhone> contacts) {
        // An empty list returns early. Otherwise the IN-clause builder would trim two characters
        // from " IN (" and produce a malformed selection.
        if (contacts.isEmpty()) return;
        // One contact may have several phones; all of them share the contact's photo
        Map<Long, List<InviteContactPhone>> map = new HashMap<Long, List<InviteContactPhone>>();
        for (InviteContactPhone contact : contacts) {
        	long contactId = contact.contactId;
			List<InviteContactPhone> list = map.get(contactId);
			if(list == null) {
				list = new ArrayList<InviteContactPhone>();
				map.put(contactId, list);
			}
			list.add(contact);
		}
        
        // Example: with keys 5 and 9 the text becomes " IN (5, 9, ", deleting the last two
        // characters leaves " IN (5, 9", and the closing bracket gives " IN (5, 9)". Only Long
        // values are appended.
        StringBuilder contactIds = new StringBuilder();
        contactIds.append(" IN (");
        for (Long id : map.keySet()) {
            contactIds.append(id);
            contactIds.append(", ");
        }
        contactIds.delete(contactIds.length() - 2, contactIds.length());
        contactIds.append(")");
        
        Context context = getHostContext();
        // Returns without photos when getHostContext gives null.
        if(context == null) return;
        
        // Fetches only photo rows, with the mimetype passed as a bound argument, ordered by
        // contact id.
        Cursor cursor = context.getContentResolver().query(
                Data.CONTENT_URI,
                new String[] { Photo.PHOTO, Data.CONTACT_ID },
                Data.CONTACT_ID + contactIds.toString() + " AND " + Data.MIMETYPE + " = ?",
                new String[] { Photo.CONTENT_ITEM_TYPE },
                Data.CONTACT_ID);
        
        int contactIdKey = cursor.getColumnIndex(Data.CONTACT_ID);
        int photoKey = cursor.getColumnIndex(Photo.PHOTO);
        
        while (cursor.moveToNext()) {
            byte[] d = cursor.getBlob(photoKey);
            // Rows without photo bytes are skipped, so those entries keep their stub drawable.
            if(d == null || d.length == 0) continue;
            
            long contactId = cursor.getLong(contactIdKey);
            List<InviteContactPhone> list = map.get(contactId);
            if(list == null || list.size() == 0) continue;
            
            // The bytes are decoded once per entry, so each phone entry of the contact gets its
            // own Bitmap.
            for (InviteContactPhone inviteContactPhone : list) {
                inviteContactPhone.photo = BitmapFactory.decodeByteArray(d, 0, d.length);
            }
        }
        
        cursor.close();
    }
	
}
