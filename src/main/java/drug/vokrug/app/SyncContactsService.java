/*
 * Mirrors the app's synced address-book contacts into the Android contacts provider as raw
 * contacts under the sync account, one per contact that has a user id. onPerformSync runs only
 * when the core exists, syncing is enabled, the contact storage reports synced and a current user
 * is known. It then calls syncContacts, which compares the provider rows with the contact list and
 * decides what to update, add, re-photo and delete. Photos arrive later through the image loader
 * callback, which relies on the SYNC3 and SYNC4 columns written during the sync.
 */
package drug.vokrug.app;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

import fr.im.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncContactsService extends Service{
	/**
	 * Static, so every instance of this service hands out the same adapter, built with the context
	 * of the first service that asked for it.
	 */
	private static ContactsSyncAdapter adapter;
	public static boolean isContactsSyncEnabled() {
	    boolean enabledForPreHoneycomb = Config.CONTACTS_SYNC_ENABLED_FOR_PRE_HONEYCOMB.asBoolean();
	    // Before Honeycomb both flags must be true; from Honeycomb on, only CONTACTS_SYNC_ENABLED
	    // decides.
	    return (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB && !enabledForPreHoneycomb)?false:Config.CONTACTS_SYNC_ENABLED.asBoolean();
	}
	@Override
	public IBinder onBind(Intent intent) {
		return this.getSyncAdapter().getSyncAdapterBinder();
	}

	private synchronized ContactsSyncAdapter getSyncAdapter() {
		if( adapter == null )
			adapter = new ContactsSyncAdapter(this);

		return adapter;
	}

	static class ContactsSyncAdapter extends AbstractThreadedSyncAdapter implements Callback {
		/**
		 * Account fields are overwritten on each sync and read again by the asynchronous bitmap
		 * callback, which therefore queries the account of the most recent sync.
		 */
		private String accountType;
		private String accountName;
		private Context context;
		private UsersRepository userStorage;
		private AvatarStorage avatarStorage;

		public ContactsSyncAdapter(Context context) {
			super( context, true );
			this.context =context;
		}

		@Override
		public void onPerformSync( Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult ) {
			if( ClientCore.getCore(false) == null || !SyncContactsService.isContactsSyncEnabled())
				return;

			accountType = account.type;
			accountName = account.name;
			userStorage = UserStorageComponent.get();
			avatarStorage = AvatarStorage.getInstance ();
			try {
				ContactsStorage2 cs = ContactsStorage2.getInstance(context);

				CurrentUserInfo cu = UserStorageComponent.get().getCurrentUser();
				if( cs.isSynced() && cu != null){
					syncContacts(cs.getContacts());
				}
			} catch (Throwable e) {
				CrashCollector.logThrowable(e);
			}
		}
		private void syncContacts( List<Contact> contacts ) {
			// addContacts starts as every contact with a uid and shrinks as matching provider rows
			// are found, so what remains at the end is the set of contacts to insert.
			Map<Long, Contact> addContacts = new HashMap<Long, Contact>();
			Map<Long, String> updateRaw = new HashMap<Long, String> ();
			Map<Long, Long> updatePhoto = new HashMap<Long, Long> ();
			List<Long> deleteRaw = new ArrayList<Long> ();
			for( Contact contact : contacts ){
				// Contacts without a uid are never mirrored; with duplicate uids the later contact
				// in the list wins.
				if( contact.getUid() != null )
					addContacts.put( contact.getUid(), contact );
			}
			Uri rawContactUri = RawContacts.CONTENT_URI.buildUpon().appendQueryParameter( RawContacts.ACCOUNT_NAME, accountName).appendQueryParameter( RawContacts.ACCOUNT_TYPE, accountType).build();
			Cursor c1 = context.getContentResolver().query( rawContactUri, new String[]{ RawContacts._ID, RawContacts.SOURCE_ID, RawContacts.SYNC1, RawContacts.SYNC3, RawContacts.SYNC4 }, null, null, null );
			try {
				// Each row is sorted into updateRaw, updatePhoto or deleteRaw, all keyed by the
				// raw contact _ID.
				while( c1.moveToNext() ){
					long _id = c1.getLong( c1.getColumnIndex( RawContacts._ID ) );
					// A NULL SOURCE_ID normally reads as 0, so such rows fail the check below and
					// are left alone.
					Long _uid = c1.getLong( c1.getColumnIndex( RawContacts.SOURCE_ID ) );
					String sync1 = c1.getString( c1.getColumnIndex( RawContacts.SYNC1 ) );
					@SuppressWarnings("unused")
					String sync3 = c1.getString( c1.getColumnIndex( RawContacts.SYNC3 ) );
					String sync4 = c1.getString( c1.getColumnIndex( RawContacts.SYNC4 ) );

					// Rows whose source id is 0 or less are neither updated nor deleted.
					if( _uid > 0 ){
						if( addContacts.containsKey( _uid ) ){
							addContacts.remove( _uid );
							UserInfo u1 = userStorage.getUser( _uid );
							if( isValidUser( u1 ) ){
								// SYNC1 holds the nick last written, so a changed nick triggers
								// rewriting the nick and the two action rows.
								if( !u1.getNick().equals( sync1 ) ){
									updateRaw.put( _id, u1.getNick() );//need update display name
								}
								// The current photo id is compared with SYNC4, which is only set
								// once a photo has actually been stored. A photo that was
								// requested but never arrived therefore still differs here and is
								// requested again on the next sync.
								if( !(String.valueOf( u1.getPhotoId() ).equals ( sync4 )) ){
									updatePhoto.put ( _id, u1.getPhotoId() );//need update photo
								}
							}
					}else{
						// This else belongs to the containsKey test: a row for this account whose
						// uid is no longer in the contact list is removed.
						deleteRaw.add (_id);
					}
					}
				}
			} catch (Exception er){
				CrashCollector.logThrowable (er);
			}finally{
				c1.close();	
			}
			for( Long _id : updateRaw.keySet() ){
				updateRawContact (_id, updateRaw.get (_id));
			}
			//add new contacts
			addContacts( addContacts );
			if(Config.CONTACTS_SYNC_PHOTO_ENABLED.asBoolean()){
				//Load avatars
				List<ResourceRef> load = new ArrayList<ResourceRef> ();
				for( Long _id : updatePhoto.keySet() ){
					long imageId = updatePhoto.get ( _id );
					// For a valid id, SYNC3 is set now so that onBitmapLoaded can find this row by
					// image id when the bitmap arrives; SYNC4 stays old until the photo is stored.
					if(AvatarStorage.isValidUserId(imageId)){//set tmp photo
						updateSyncFields ( _id, imageId + "", true, false );
						load.add ( getAvatarRef (imageId) );
					}else{//delete photo
						// An invalid id clears the stored photo by writing null and marks both
						// SYNC3 and SYNC4 with that id, so the row stops differing on later syncs.
						updatePhoto ( _id, imageId + "", null );
					}
				}
				// New rows already carry their image id in SYNC3 from insertRawContact, so they
				// only need the load request.
				for( Long uid : addContacts.keySet() ){
					UserInfo u = userStorage.getUser ( uid );
					if( u == null )
						continue;
					long imageId = u.getPhotoId ();
					if(AvatarStorage.isValidUserId(imageId))
						load.add ( getAvatarRef (imageId) );
				}
				for( ResourceRef next : load ){
					// Loads are asynchronous; the deletions below can run before any bitmap
					// callback.
					avatarStorage.getImageLoader ().loadWithCallback ( next, this );
				}
			}
				for( Long _id : deleteRaw ){
					deleteRawContact (_id);
				}
		}
		private ResourceRef getAvatarRef(long imageId) {
			ResourceRef result = null;
			// 0, 1 and 2 pick small, medium and large; any other value falls back to small.
			switch(Config.CONTACTS_SYNC_PHOTO_SIZE.asInt ()){
				case 0:
					result = AvatarDescription.SMALL.getRef ( imageId );
					break;
				case 1:
					result = AvatarDescription.MEDIUM.getRef ( imageId );
					break;
				case 2:
					result = AvatarDescription.LARGE.getRef ( imageId );
					break;
				default:
					result = AvatarDescription.SMALL.getRef ( imageId );
			}
			return result;
		}
		//Avatar Loader Callback

		@Override
		public void onBitmapLoaded (Bitmap bitmap, ResourceRef url, boolean needStore) {
			Uri rawContactUri = RawContacts.CONTENT_URI.buildUpon ().appendQueryParameter ( RawContacts.ACCOUNT_TYPE, accountType ).appendQueryParameter ( RawContacts.ACCOUNT_NAME, accountName ).build();
			// Finds the row waiting for this image by matching SYNC3 against the ref's number;
			// only the first matching row gets the photo.
			Cursor c = context.getContentResolver ().query ( rawContactUri, new String[] { RawContacts._ID, RawContacts.SYNC3 }, RawContacts.SYNC3 + "=?", new String[] { url.number + "" }, null );
			try {
				if( c.moveToNext () ){
					long _id = c.getLong ( c.getColumnIndex ( RawContacts._ID ) );
					String sync3 = c.getString ( c.getColumnIndex ( RawContacts.SYNC3 ) );
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// The bitmap is stored as PNG bytes; updatePhoto then copies the SYNC3 value
					// into SYNC4 as well, marking the photo as loaded.
					bitmap.compress (Bitmap.CompressFormat.PNG, 100, baos);
					updatePhoto ( _id, sync3, baos.toByteArray ());
				}
			} catch (Exception e) {
				CrashCollector.logThrowable ( e );
			}finally{
				c.close ();
			}
		}
		/**
		 * No columns are changed on failure, so SYNC4 still differs from the user's photo id and
		 * the next sync retries.
		 */
		@Override
		public void onLoadFailed (ResourceRef url) {

		}

		@Override
		public Bitmap getCachedBitmap (ResourceRef ref) {
			// Returning null means the loader is never handed a cached bitmap from this class.
			return null;
		}

		private void addContacts( Map<Long, Contact> addContacts ) {
			for( long uid : addContacts.keySet() ){
				Contact c = addContacts.get( uid );
				// Users unknown to the repository are skipped until a later sync.
				UserInfo u = userStorage.getUser( uid );
				if( u == null )
					continue;
				String displayName = c.getDisplayName();
				String phoneNumber = c.getPhone();
				String nick = u.getNick();
				long imageId = u.getPhotoId();
				// Only contacts with a non-empty display name, phone and nick are inserted; the
				// rest stay out of the provider and are tried again on every sync.
				if( displayName != null && displayName.length() > 0 && phoneNumber != null && phoneNumber.length() > 0 && nick != null && nick.length() > 0 )
					insertRawContact( uid, displayName, phoneNumber, nick, imageId );
			}
		}

		private Uri insertRawContact( long uid, String displayName, String phoneNumber, String nick, long imageId) {
			Uri contactUri = null;
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

			// Operation 0 creates the raw contact; every later operation back-references its new
			// _ID at index 0, so this order must not change.
			ContentProviderOperation.Builder op1 = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI);
			op1.withValue(RawContacts.ACCOUNT_TYPE, accountType );
			op1.withValue(RawContacts.ACCOUNT_NAME, accountName );
			op1.withValue(RawContacts.SOURCE_ID, uid);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			   op1.withValue(RawContacts.RAW_CONTACT_IS_READ_ONLY, 0);
			op1.withValue(RawContacts.SYNC1, nick);
			// SYNC3 holds the image id waiting to be loaded; SYNC4 set to 0 means no photo is
			// stored yet, so the photo-id check in syncContacts will differ for any non-zero id.
			op1.withValue(RawContacts.SYNC3, imageId);//Permanent image Id
			op1.withValue(RawContacts.SYNC4, 0);//is thumb loaded
			ops.add(op1.build());

			ContentProviderOperation.Builder op2 = ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI );
			op2.withValueBackReference( ContactsContract.Data.RAW_CONTACT_ID, 0 );
			op2.withValue( ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE );
			op2.withValue( StructuredName.DISPLAY_NAME, displayName );
			ops.add( op2.build() );

			ContentProviderOperation.Builder op3 = ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI );
			op3.withValueBackReference( ContactsContract.Data.RAW_CONTACT_ID, 0 );
			op3.withValue( ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE );
			op3.withValue( Phone.NUMBER, phoneNumber );
			op3.withValue( Phone.TYPE, Phone.TYPE_MOBILE );
			ops.add( op3.build() );

			ContentProviderOperation.Builder op4 = ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI );
			op4.withValueBackReference( ContactsContract.Data.RAW_CONTACT_ID, 0 );
			op4.withValue( ContactsContract.Data.MIMETYPE, context.getString( R.string.account_mimetype ) );
			op4.withValue( Data.DATA1, uid );
			op4.withValue( Data.DATA2, nick );
			op4.withValue( Data.DATA3, L10n.translateArg( "system_contact_write_message", nick ) );
			// DATA4 marks which action row this is (2 for write message, 1 for show profile);
			// updateDataItem selects rows by these same values.
			op4.withValue( Data.DATA4, 2 );
			ops.add( op4.build() );

			ContentProviderOperation.Builder op5 = ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI );
			op5.withValueBackReference( ContactsContract.Data.RAW_CONTACT_ID, 0 );
			op5.withValue( ContactsContract.Data.MIMETYPE, context.getString( R.string.account_mimetype ) );
			op5.withValue( Data.DATA1, uid );
			op5.withValue( Data.DATA2, nick );
			op5.withValue( Data.DATA3, L10n.translateArg( "system_contact_show_profile", nick ) );
			op5.withValue( Data.DATA4, 1 );
			ops.add( op5.build() );

			ContentProviderOperation.Builder op6 = ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI );
			op6.withValueBackReference( ContactsContract.Data.RAW_CONTACT_ID, 0 );
			op6.withValue( ContactsContract.Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE );
			// An empty photo row is created up front so that updatePhoto, which updates rather
			// than inserts, finds exactly one row for this contact.
			op6.withValue( Photo.PHOTO, "" );
			ops.add( op6.build() );

			try{
				ContentProviderResult[] cpr = context.getContentResolver().applyBatch( ContactsContract.AUTHORITY, ops );
				if( cpr.length > 0 ){
					// The first result is the raw contact insert; the method returns null if the
					// batch threw or returned no results.
					contactUri = cpr[0].uri;
				}
			}catch( Exception e ){
				CrashCollector.logThrowable( e );
			}
			return contactUri;
		}

		private boolean deleteRawContact( long _id ) {
			boolean result = true;
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			// Data rows are deleted before their raw contact in a single batch.
			ContentProviderOperation.Builder op7 = ContentProviderOperation.newDelete( ContactsContract.Data.CONTENT_URI );
			op7.withSelection( ContactsContract.Data.RAW_CONTACT_ID + "=?", new String[]{_id + ""} );
			ops.add( op7.build() );
			ops.add( ContentProviderOperation.newDelete( ContentUris.withAppendedId( RawContacts.CONTENT_URI, _id ) ).build() );
			try{
				ContentProviderResult[] cpr = context.getContentResolver().applyBatch( ContactsContract.AUTHORITY, ops );
				for(ContentProviderResult res: cpr){

				}
			}catch( Exception e ){
				// Any failure of the batch only turns into a false return; nothing is logged.
				result = false;
			}
			return result;
		}
		private boolean updatePhoto( long _id, String imageId, byte[] data ) {
			boolean result = false;
			ContentValues cv = new ContentValues();
			cv.put( Photo.PHOTO, data );
			// Targets this contact's single photo data row; passing null data clears the photo.
			int uCount = context.getContentResolver().update( ContactsContract.Data.CONTENT_URI, cv, ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?", new String[]{_id + "", Photo.CONTENT_ITEM_TYPE} );
			// Sync columns are marked only when exactly one photo row changed, so a missing photo
			// row leaves SYNC3 and SYNC4 as they were.
			if( uCount == 1 )
				result = updateSyncFields( _id, imageId, true, true );
			return result;
		}
		private boolean updateSyncFields(long _id, String imageId, boolean sync3, boolean sync4){
			boolean result = true;
			// With both flags false nothing is written and the result is true; otherwise it is
			// true only if exactly one raw contact row was updated.
			if( sync3 || sync4 ){
				ContentValues cv = new ContentValues();
				if( sync3 )
					cv.put( RawContacts.SYNC3, imageId );
				if( sync4 )
					cv.put( RawContacts.SYNC4, imageId );

				Uri u = ContentUris.withAppendedId( RawContacts.CONTENT_URI, _id );
				int u2Count = context.getContentResolver().update( u, cv, null, null );
				if( u2Count != 1 )
					result = false;
			}
			return result;
		}
		private boolean updateRawContact( long _id, String nick ) {
			// The data row updates may fail without affecting the return value, which reflects
			// only the SYNC1 write.
			updateDataItem( _id, nick, 2, L10n.translateArg( "system_contact_write_message", nick ) );
			updateDataItem( _id, nick, 1, L10n.translateArg( "system_contact_show_profile", nick ) );
			ContentResolver cr = context.getContentResolver();
			ContentValues cv = new ContentValues();
			cv.put( RawContacts.SYNC1, nick );
			Uri u = ContentUris.withAppendedId( RawContacts.CONTENT_URI, _id );
			int u2Count = cr.update( u, cv, null, null );
			return u2Count == 1;
		}

		private boolean updateDataItem( long _id, String nick, int type, String message ) {
			ContentValues cv = new ContentValues();
			cv.put( Data.DATA2, nick );
			cv.put( Data.DATA3, message );
			// Matches the app's mimetype, this raw contact and the action type in DATA4, so only
			// one of the two action rows changes per call.
			int uCount = context.getContentResolver().update( ContactsContract.Data.CONTENT_URI, cv, ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + Data.DATA4 + "=?", new String[]{context.getString( R.string.account_mimetype ), _id + "", type + ""} );
			return uCount == 1;
		}

		private boolean isValidUser( UserInfo u ) {
			// A user with no nick or an empty nick is never updated, so its stored nick and photo
			// stay as they are.
			return u != null && u.getNick() != null && u.getNick().length() > 0;
		}
	}
}
