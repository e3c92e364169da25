/*
 * Full-screen pager over the photos of one chat. It is launched with a chat id and a photo id as
 * extras. onCreate collects the chat's photo messages into the photos array, builds one page
 * fragment per array entry, jumps to the requested photo and titles the action bar from the chat.
 * The subtitle shows the current photo's server time as a relative date and is refreshed on every
 * page change. Each page loads its bitmap asynchronously, and a tap toggles the action bar. State
 * restore reloads the photos from the saved chat id and reselects the saved page.
 */
package drug.vokrug.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoGalleryActivity extends UpdateableActivity {

	/**
	 * The extras use the keys "chatId" and "start id", which onCreate reads back, so both sides
	 * must change together.
	 */
	public static void start(Activity c, long photoId, long chatId) {
		Intent intent = new Intent(c, PhotoGalleryActivity.class);
		intent.putExtra("chatId", chatId);
		intent.putExtra("start id", photoId);
		c.startActivity(intent);
	}
	
	ViewPager pager;
	
	/**
	 * Photo messages of the chat, in chat order, limited to those with a non-null photo id. The
	 * adapter, the start-page search and updateSubtitle all index into this array, so it must be
	 * filled before the adapter is set.
	 */
	PhotoMessage[] photos;
	private long chatId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_gallery);
		Views.inject(this);

		Intent startIntent = getIntent();
		// A missing extra yields 0, which is then looked up as a chat id like any other.
		chatId = startIntent.getLongExtra("chatId", 0L);
		Chat chat = MessageStorageComponent.get().getChat(chatId);
		// Must run before the adapter and the start-page loop below, because both read photos.
		loadPhotos(chat);
		
		long startId = startIntent.getLongExtra("start id", 0);
		
		pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.gallery_pager_margin));
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
			    // A pager position maps directly to an index in photos. The fragment receives only
			    // the photo id, not the message.
			    PhotoMessage photo = photos[position];
			    Long photoId = photo.getPhotoId();
				return PhotoFragment.newInstance(photoId);
			}

			@Override
			public int getCount() {
				return photos.length;
			}
		});
		
		// Linear search for the page whose photo id equals startId; equals compares the Long with
		// the boxed startId. For example, ids 7, 9, 12 with startId 9 select page 1 without
		// animation. If nothing matches, the pager stays on page 0.
		int i = 0;
		for (PhotoMessage photo : photos) {
		    if(photo.getPhotoId().equals(startId)) {
		        pager.setCurrentItem(i, false);
		        break;
		    }
		    i++;
		}
		
		ActionBar ab = getSupportActionBar();
		ab.setTitle(buildTitle(chat));
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(false);
		// Runs after the adapter and start page are set, so it describes the selected photo. It
		// reads photos at the current index, so it expects at least one photo.
		updateSubtitle();
		
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
			    updateSubtitle();
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

    /**
     * Looks up the message at the pager's current index and sets its server time, formatted as a
     * relative date, as the subtitle.
     */
    final void updateSubtitle() {
        PhotoMessage message = photos[pager.getCurrentItem()];
        getSupportActionBar().setSubtitle(StringUtils.formatRelativeDate(message.getServerTime(), true));
    }

	/**
	 * Keeps only PhotoMessage instances that carry a photo id, preserving message order, and
	 * replaces photos with a new array. A chat with no such messages yields an empty array.
	 */
	private void loadPhotos(Chat chat) {
		List<PhotoMessage> photoList = new ArrayList<PhotoMessage>();
		for (Message msg : chat.getMessages()) {
			if (msg instanceof PhotoMessage) {
			    PhotoMessage photo = (PhotoMessage)msg;
			    if (photo.getPhotoId() != null) {
			        photoList.add(photo);
			    }
			}
		}
		photos = photoList.toArray(new PhotoMessage[photoList.size()]); 
	}
	
	/**
	 * In a dialog, the title has two parts: the opponent's nick built with smiles, then the short
	 * user info built with NOTHING. If the opponent id is null, the title is empty. Any other chat
	 * uses its own title built with smiles.
	 */
	private CharSequence buildTitle(Chat chat) {
		if (chat.isDialog()) {
            Long opponentId = chat.getOpponentId();
            if (opponentId == null) {
                return "";
            }
            UserInfo user = UserStorageComponent.get().getUser(opponentId);
            BuildType[] build = new BuildType[]{BuildType.SMILES, BuildType.NOTHING};
            String userInfo = StringUtils.formatUserShortInfo(user);
            return MessageBuilder.buildParts(this, new String[]{user.getNick(), userInfo}, build);
        } else {
            BuildType build = BuildType.SMILES;
            return MessageBuilder.build(this, chat.getTitle(), build);
        }
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		// The home/up button just finishes this activity.
		case android.R.id.home:
			finish();
			return true;
		default:
		    return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // These keys are read back in onRestoreInstanceState.
	    outState.putLong("chatId", chatId);
	    outState.putInt("page index", pager.getCurrentItem());
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    // This runs after onCreate has already loaded photos from the intent's chat. It reloads
	    // them from the saved chat id, then moves the pager to the saved page index.
	    chatId = savedInstanceState.getLong("chatId");
	    Chat chat = MessageStorageComponent.get().getChat(chatId);
	    loadPhotos(chat);
	    int pageIndex = savedInstanceState.getInt("page index");
	    pager.setCurrentItem(pageIndex);
	}
	
	/**
	 * One gallery page: shows the photo for the id in its arguments, with a loader view until the
	 * bitmap arrives, and with zoom handled by PhotoViewAttacher.
	 */
	public static class PhotoFragment extends Fragment {

		ImageView photoView;
		LoaderView loaderView;
		private OptionalCallback loadCallback;
		private long photoId;
		PhotoViewAttacher attacher;
		ActionBar actionBar;

		/**
		 * The id travels in the arguments bundle under "photo id", so a fragment recreated by the
		 * framework can still read it in onCreateView.
		 */
		public static Fragment newInstance(long id) {
			PhotoFragment f = new PhotoFragment();
			Bundle args = new Bundle();
			args.putLong("photo id", id);
			f.setArguments(args);
			return f;
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_photo_gallery_page, container, false);
			Views.inject(this, rootView);

			// The attacher is created before the callback because the callback refreshes it after
			// putting a new bitmap on the photo view.
			attacher = new PhotoViewAttacher(photoView);
			photoId = getArguments().getLong("photo id");
			loadCallback = new OptionalCallback<Bitmap>() {
				
				@Override
				public void onResult(Bitmap result) {
					// When the bitmap arrives, the loader is hidden and the bitmap is set on the
					// photo view through the message image loader. update then makes the attacher
					// recalculate for the new image.
					loaderView.setVisibility(View.GONE);
					MessageStorageComponent.get().getPhotoMessageImageLoader().setBitmapToView(result, photoView);
					attacher.update();
				}
			};
			// The load is requested only while a current user exists; otherwise the callback never
			// runs and the loader is never hidden.
			if (UserInfoStorage.getCurrentUser() != null) {
			    MessageStorageComponent.get().getPhotoMessageImageLoader().load(new ResourceRef(PhotoMessage.imageResource, photoId), loadCallback);
			}
			// The cast requires the host to be a PhotoGalleryActivity.
			actionBar = ((PhotoGalleryActivity)getActivity()).getSupportActionBar();
			// Both tap listeners below toggle the action bar the same way, hiding it if it is
			// shown and showing it if it is hidden, whether the tap lands on the photo or
			// elsewhere in the view.
			attacher.a(new PhotoViewAttacher.OnViewTapListener() {
				
				@Override
				public void onViewTap(View view, float x, float y) {
					if (actionBar.isShowing()) {
						actionBar.hide();
					} else {
						actionBar.show();
					}
				}
			});
			attacher.a(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y) {
					if (actionBar.isShowing()) {
						actionBar.hide();
					} else {
						actionBar.show();
					}
				}
			});
			
			return rootView;
		}
		
		@Override
		public void onDestroyView() {
			super.onDestroyView();
			attacher.a();
		}
	}
}
