/*
 * Builds one view per subject id for the moderation screen. It looks up each Task in
 * ModerationComponent and inflates a text layout when the task has a message, or an image layout
 * otherwise. For image tasks it also starts loading the full-size avatar. Every id in the list
 * must already be in the component's task map. A bottom margin set by the fragment is applied to
 * each new view.
 */
package drug.vokrug.activity.moderation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

import fr.im.R;

import java.util.ArrayList;

public class ModerationDataAdapter extends ArrayAdapter<Long>{
	final ModerationComponent moderation;
	private final LayoutInflater inflater;
	private int topMargin;
	private int bottomMargin;
	private float stompWidth;
	private final View.OnClickListener clickListener;
	private final AvatarStorage avatarStorage;

	public ModerationDataAdapter(Context context, ArrayList<Long> list, ModerationComponent moderation,
	                             ImageCacheComponent imageCache, View.OnClickListener clickListener) {
		super(context, 0, list);
		this.moderation = moderation;
		avatarStorage = imageCache.getAvatarStorage();
		this.inflater = LayoutInflater.from(context);
		stompWidth = getContext().getResources().getDimensionPixelSize(R.dimen.moderation_stomp_width);
		this.clickListener = clickListener;
	}

	/**
	 * A new view is inflated on each call; convertView is not reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Long subjectId = getItem(position);
		Task task = moderation.getTask(subjectId);
		View view;
		// Despite the variable name, this holds the user's photo id, and the avatar load below is
		// keyed by it.
		long userId = task.user.getPhotoId();
		if (task.message == null) {
			view = inflater.inflate(R.layout.fragment_moderation_image, parent, false);
			ImageView imageView = (ImageView) view.findViewById(R.id.img_moderation);
			ResourceRef resRef = AvatarDescription.fullType.createRef(userId);
			avatarStorage.getImageLoader().loadIntoView(resRef, imageView, AvatarStorage.getStubResId(task.user));
		} else {
			view = inflater.inflate(R.layout.fragment_moderation_text, parent, false);
			TextView textView = (TextView) view.findViewById(R.id.text_moderation);
			textView.setText(task.message);
		}
		view.findViewById(R.id.btn_rules).setOnClickListener(clickListener);
		// The cast requires parent to be a FrameLayout, because inflating against a parent gives
		// the view that parent's layout params type. The fragment passes its FrameLayout task
		// root.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
		// A margin of zero or less leaves the layout's own margin in place.
		if (topMargin > 0) {
			lp.topMargin = topMargin;
		}
		if (bottomMargin > 0) {
			lp.bottomMargin = bottomMargin;
		}

		view.setTag(new StompViewHolder(view));
		return view;
	}

	/**
	 * Must be called before getView to take effect; views already built keep their old margins.
	 */
	public void setBottomMargin(int margin) {
		bottomMargin = margin;
	}

	static class StompViewHolder {
		final View view;

		StompViewHolder(View view) {
			this.view = view;
		}
	}
}
