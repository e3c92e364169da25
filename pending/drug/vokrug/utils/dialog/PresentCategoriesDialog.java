/*
 * Shows a dialog listing present categories for sending a present to one user, whose id comes from
 * the "uid" argument. onCreate builds the adapter from the provider's category list, and
 * onViewCreated injects the list view and attaches that adapter, so onCreate must have run first.
 * Each row shows a category's name, its present count and up to four thumbnails. Tapping a
 * thumbnail starts sending that present and, on success, finishes the host activity with
 * RESULT_OK. Tapping the category button opens the gift market for the same user.
 */
package drug.vokrug.utils.dialog;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.activity.PresentSending;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.test.Assert;

import fr.im.R;

import java.util.List;

public class PresentCategoriesDialog extends DialogFragment {

	ListView listView;

	private long userId;
	private CategoriesAdapter adapter;

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// A missing "uid" argument gives 0, but getArguments() itself is dereferenced, so the
		// dialog has to be created with an arguments bundle.
		userId = getArguments().getLong( "uid", 0 );

		adapter = new CategoriesAdapter( getActivity(), PresentsProvider.getInstance().getCategories(), userId );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		return inflater.inflate( R.layout.dialog_present_categories, container, false );
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ) {
		Views.inject( this, view );

		listView.setAdapter( adapter );
	}

	private static class CategoriesAdapter extends ArrayAdapter<PresentCategory> { 

		private final LayoutInflater inflater;
		final FragmentActivity activity;
		final long userId;
		
		/**
		 * One listener is shared by all thumbnails and reads the present id from the view's tag,
		 * so a hidden thumbnail whose tag was cleared to null does nothing when clicked.
		 */
		private OnClickListener presentClickListener = new OnClickListener() {
			@Override
			public void onClick( View v ) {
				Object tag = v.getTag();
				if ( tag instanceof Long ) {
					if ( PresentSending.startPresent( activity, userId, (Long)tag ) ) {
						activity.setResult( Activity.RESULT_OK );
						activity.finish();
					}
				}
			}
		};

		private OnClickListener categoryClickListener = new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// The presents of a category are chosen in the gift market (the older PresentsChoice).
				Components.getGiftsNavigator().showGiftMarket( activity, userId, "PresentsChoice" );
			}
		};

		/**
		 * Resource id 0 is passed because getView inflates its own row layout and never uses
		 * ArrayAdapter's default view.
		 */
		public CategoriesAdapter( FragmentActivity context, List<PresentCategory> categories, long userId ) {
			super( context, 0, categories );
			activity = context;
			this.userId = userId;
			inflater = LayoutInflater.from( context );
		}

		@Override
		public View getView( int position, View convertView, ViewGroup parent ) {
			// Rows are inflated only when no recycled view is offered; the holder is built once
			// and stored as the row's tag, so recycled rows reuse it.
			if ( convertView == null ) {
				convertView = inflater.inflate( R.layout.view_present_category, parent, false );
				Assert.assertNotNull( convertView );
				convertView.setTag( new ViewHolder( convertView ) );
			}

			PresentCategory category = getItem( position );
			List<Long> presentsId = PresentsProvider.getInstance().getCategoryPresents( category.getId() );

			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.title.setText( category.getName() );
			// The count covers every present in the category, e.g. "7" for seven ids, although
			// only the first four get thumbnails.
			holder.countView.setText( String.format( "%d", presentsId.size() ) );

			bindPresent( holder.present1, presentsId, 0 );
			bindPresent( holder.present2, presentsId, 1 );
			bindPresent( holder.present3, presentsId, 2 );
			bindPresent( holder.present4, presentsId, 3 );
			
			holder.categoryButton.setOnClickListener( categoryClickListener );
			holder.categoryButton.setTag( category );
			return convertView;
		}

		/**
		 * Binds one thumbnail slot: with two present ids, slots 0 and 1 get the id as tag and load
		 * a preview, while slots 2 and 3 are hidden with a null tag.
		 */
		private void bindPresent( ImageView view, List<Long> presentsId, int index ) {
			view.setOnClickListener( presentClickListener );
			if ( index >= presentsId.size() ) {
				view.setVisibility( View.GONE );
				view.setTag( null );
			} else {
				Long presentId = presentsId.get( index );
				view.setTag( presentId );
				view.setVisibility( View.VISIBLE );
				PresentsProvider.getInstance().loadPreview( presentId, view );
			}
		}
	}

	public static class ViewHolder {

		TextView title;
		TextView countView;
		View categoryButton;

		ImageView present1;
		ImageView present2;
		ImageView present3;
		ImageView present4;

		final View root;
		
		ViewHolder( View root ) {
			this.root = root;
			Views.inject( this, root );
		}
	}
}
