/*
 * Shows a four-column grid of sticker templates and ends the hosting activity with the one tapped.
 * onCreate reads the template list from the arguments, and onViewCreated attaches an adapter over
 * that list. The adapter loads each cell's image through the stickers provider by sticker id. Each
 * view holder's click handler looks up its template at the current adapter position and passes it
 * to the host's finishWithTemplate, so this fragment only works inside a SelectMessageActivity.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers;

import javax.inject.Inject;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.widget.BaseFragment;

import fr.im.R;

import java.util.List;

public class SelectStickerFragment extends BaseFragment{
    @Inject
    IBroadcastUseCases broadcastUseCases;
    @Inject
    IBillingNavigator billingNavigator;

	RecyclerView recyclerView;
	private List<LiveTemplate> stickers;

	/**
	 * Expects an argument bundle holding a serializable list of LiveTemplate under "STICKERS". The
	 * cast is unchecked, so a wrongly typed element only fails later, when the adapter reads it.
	 */
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		//noinspection unchecked
		stickers = (List<LiveTemplate>) getArguments().getSerializable("STICKERS");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
		return inflater.inflate(R.layout.fragment_select_template_sticker, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle state) {
		recyclerView = (RecyclerView) view.findViewById(R.id.list);
		// The activity is passed as the context the adapter inflates cells with.
		recyclerView.setAdapter(new Adapter(this, stickers, getActivity()));
		// Four columns per row.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
	}

	/**
	 * Static, so it holds no implicit fragment reference; the explicit fragment field is what lets
	 * a click reach the host activity at tap time.
	 */
	static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
		final SelectStickerFragment    fragment;
		final Context				   context;
		final List<LiveTemplate>	   items;
		private final StickersProvider stickersProvider;

		/**
		 * The raw List is stored into the typed field without a check, so the element type rests
		 * on whatever was put into the arguments.
		 */
		public Adapter(SelectStickerFragment fragment, List items, Context context) {
			this.fragment = fragment;
			this.items = items;
			this.context = context;
			// The provider is looked up once per adapter and reused for every bind.
			stickersProvider = ImageCacheComponent.get().getStickersProvider();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_select_message_sticker, parent, false);
			return new VH(this, view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			VH vh = (VH) holder;
			// Each item's param must be a LiveTemplate.Sticker, or this cast throws
			// ClassCastException.
			LiveTemplate.Sticker sticker = (LiveTemplate.Sticker) items.get(position).param;
			stickersProvider.loadStickerImage(sticker.stickerId, vh.image);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		static class VH extends RecyclerView.ViewHolder{
			final Adapter   owner;
			final ImageView image;

			public VH(Adapter owner, View sticker) {
				super(sticker);
				this.owner = owner;
				// The item layout's root must itself be the ImageView, since the whole cell view
				// is cast to it.
				this.image = (ImageView) sticker;
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is read at tap time rather than captured at bind, so a
						// recycled holder resolves to the item it currently shows.
						LiveTemplate liveTemplate = VH.this.owner.items.get(VH.this.getAdapterPosition());
						// Casts the host activity, so any other host throws ClassCastException on
						// tap.
						SelectMessageActivity activity = (SelectMessageActivity) VH.this.owner.fragment.getActivity();
						activity.finishWithTemplate(liveTemplate);
					}
				});
			}
		}
	}
}
