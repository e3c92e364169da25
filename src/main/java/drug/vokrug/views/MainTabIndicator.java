/*
 * A main-screen tab showing a masked icon, an optional selection bar and a notification badge.
 * There are two setups. The one-argument constructor inflates the material layout, and initialize
 * then takes a DataDescriptor whose usual and Rx parts feed onTabNotification. inflate2 inflates
 * view_tab_indicator, whose fields butterknife fills, and bind stores an IDataDescriptor that
 * updateNotification polls. The icon is fully opaque while selected or pressed and at 153/255
 * otherwise, and counts above 99 show as "99+".
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.mian.bluetooth.TabsContainer;
import drug.vokrug.databinding.ViewTabIndicatorMaterialBinding;
import drug.vokrug.objects.system.DataDescriptor;
import drug.vokrug.objects.system.IDataDescriptorRxBased;
import drug.vokrug.objects.system.IDataDescriptorUsual;
import drug.vokrug.uikit.tooltip.ToolTip;
import drug.vokrug.objects.system.IDataDescriptor;
import drug.vokrug.utils.MyAnimationUtils;

import fr.im.R;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MainTabIndicator extends FrameLayout{

	private static final long ANIMATION_DURATION = 1200;
	
	View selectionIndicator;
	ImageView icon;
	View notificationBadge;
	TextView notificationText;
	
	/**
	 * Last count shown by updateNotification; a change is needed before the badge updates or
	 * bounces.
	 */
	private int notificationCount = 0;
	private boolean hasNotifications = false;
	/**
	 * Time of the last bounce, used to allow at most one bounce per ANIMATION_DURATION.
	 */
	private long lastAnimationTime = 0;
	private IDataDescriptor notificationDescriptor;
	private int resId;
	private DataDescriptor descriptor;
	private View tooltipAnchor;
	private ToolTip tooltip;
	/**
	 * Latest values from the Rx streams, merged with the usual descriptor's in onTabNotification.
	 */
	private long rxNotificationCount = 0;
	private CharSequence rxNotificationText = "";
	
	public MainTabIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The main screen's tab: the material indicator layout, filled by initialize. */
	public MainTabIndicator(Context context) {
		super(context);
		ViewTabIndicatorMaterialBinding binding = ViewTabIndicatorMaterialBinding.inflate(LayoutInflater.from(context), this, true);
		icon = binding.image;
		notificationBadge = binding.tabNotification.getRoot();
		notificationText = binding.tabNotification.notificationText;
		tooltipAnchor = binding.tooltipAnchor;
	}

	public void initialize(int resId, DataDescriptor descriptor) {
		this.descriptor = descriptor;
		// Passing null leaves no notificationDescriptor, so updateNotification does nothing on
		// this path.
		bind(resId, null);
		onTabNotification();
	}

	/** Shows the descriptors' count on the badge, or else the usual descriptor's text, or else the Rx one's. */
	public void onTabNotification() {
		IDataDescriptorUsual usual = descriptor == null ? null : descriptor.getUsualDescriptor();
		long count = (usual == null ? 0 : usual.getNotificationCount()) + rxNotificationCount;
		CharSequence usualText = usual == null ? null : usual.getNotificationText();
		// Counts are summed first, e.g. usual 3 plus Rx 2 shows "5". Only when the sum is 0 does
		// the usual text show, or the Rx text if the usual text is empty.
		CharSequence text = count > 0 ? formatCount(count) : (TextUtils.isEmpty(usualText) ? rxNotificationText : usualText);
		boolean shown = text != null && text.length() > 0;
		notificationText.setText(shown ? text : "");
		notificationText.setVisibility(shown ? VISIBLE : GONE);
	}

	/** Shows the Rx descriptor's count and text on the badge as they change, until the result is disposed. */
	public Disposable subscribeToRxNotifications() {
		CompositeDisposable subscriptions = new CompositeDisposable();
		IDataDescriptorRxBased rx = descriptor == null ? null : descriptor.getRxBasedDescriptor();
		// Without an Rx part, an empty composite is returned, so the caller can dispose the result
		// either way.
		if (rx == null) return subscriptions;
		// Updates are moved to the UI thread because they touch views, and stream errors go to
		// LOG_THROWABLE.
		subscriptions.add(rx.getNotificationText().observeOn(UIScheduler.uiThread())
				.subscribe(text -> { rxNotificationText = text; onTabNotification(); }, RxUtilsKt.LOG_THROWABLE));
		Flowable<Long> counts = rx.getNotificationCountChanges();
		// The count stream may be absent, and then only the text is followed.
		if (counts != null) {
			subscriptions.add(counts.observeOn(UIScheduler.uiThread())
					.subscribe(count -> { rxNotificationCount = count; onTabNotification(); }, RxUtilsKt.LOG_THROWABLE));
		}
		return subscriptions;
	}

	/** Shows the text in a tooltip under the tab, or closes the one shown. */
	public void handleTooltip(String text, boolean show) {
		// Only one tooltip is kept. Showing while one is open does nothing and does not change its
		// text.
		if (show && tooltip == null) {
			tooltip = ToolTip.Companion.show(tooltipAnchor, null, text, ToolTip.ArrowPosition.TOP, true);
		} else if (!show && tooltip != null) {
			tooltip.close();
			tooltip = null;
		}
	}
	
	public static MainTabIndicator inflate2(TabsContainer container, int resId, IDataDescriptor descriptor){
		// The view is not attached to the container here, so the caller must add it.
		MainTabIndicator view = (MainTabIndicator) LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_indicator, container.getLinearLayout(), false);
		view.bind(resId, descriptor);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		Views.inject(this, this);
		// During inflate2 this runs before bind, so resId is still 0 and no icon is set yet. The
		// later bind sets it because icon is then filled.
		setResource(resId);
	}
	
	public void setBackground(int resId){
		setBackgroundResource(resId);
	}
	
	public void bind(int resId, IDataDescriptor notDescriptor){
		this.resId = resId;
		// icon is null until inflation finishes; onFinishInflate then applies the stored resId.
		if (icon != null){
			setResource(resId);
		}
		notificationDescriptor = notDescriptor;
	}
	
	private void setResource(int resId){
		if (resId > 0){
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId);
			// A white bitmap the size of the icon is masked by the icon, giving a white icon with
			// the icon's transparency. applyMask recycles the decoded bitmap.
			Bitmap res = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(res);
			canvas.drawColor(Color.WHITE);
			bmp = applyMask(res, bmp);
			icon.setImageBitmap(bmp);
			icon.setAlpha((isSelected() || isPressed()) ? 255 : 153);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// The selection indicator is shown only while the tab is selected.
		if (selectionIndicator != null) selectionIndicator.setVisibility(selected ? VISIBLE : GONE);
		icon.setAlpha((selected || isPressed()) ? 255 : 153);
	}
	
	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		icon.setAlpha((pressed || isSelected()) ? 255 : 153);
	}
	
	public void updateNotification(){
		if (notificationDescriptor == null) return; 
		boolean value = !TextUtils.isEmpty(notificationDescriptor.getText());
		if (value != hasNotifications){
			hasNotifications = value;
			notificationText.setVisibility(hasNotifications ? View.VISIBLE : View.GONE);
			notificationText.setText(notificationDescriptor.getText());
		} else {
			// The animation start value comes from the count before this update: 0 if the badge
			// was empty, 1 otherwise.
			float notificationAnimationValue = (notificationCount == 0) ? 0 : 1;
			int newValue = notificationDescriptor.getCount();
			if (notificationCount != newValue){
				notificationCount = newValue;
				if (newValue == 0){
					notificationText.setVisibility(GONE);
				} else {
					notificationText.setVisibility(VISIBLE);
					CharSequence text = formatCount(newValue);
					notificationText.setText(text);
					long currentTime = System.currentTimeMillis();
					// Allows at most one bounce per 1200 ms; counts changing at 0 ms and 500 ms
					// bounce only once.
					if (currentTime > lastAnimationTime + ANIMATION_DURATION){
						MyAnimationUtils.animateBounce(notificationBadge, notificationAnimationValue, ANIMATION_DURATION);
						lastAnimationTime = currentTime;
					}
				}
			}
		}
	}
	
	public static CharSequence formatCount(long count){
		CharSequence text;
		// For example, 150 becomes "99+" and 42 stays "42".
		if (count > 99){
			text = String.format("%d", 99) + "+";
		} else {
			text = String.format("%d", count);
		}
		return text;
	}
	
	public DataDescriptor getNotificationDescriptor() {
		return descriptor;
	}
	
	public static Bitmap applyMask(Bitmap src, Bitmap mask){
		// A mutable src is drawn into directly. Otherwise it is copied and the original recycled,
		// and the mask is recycled in every case, so callers must not use them afterwards.
		Bitmap result = (src.isMutable()) ? src : src.copy(Bitmap.Config.ARGB_8888, true);
		if(result != src) {
			src.recycle();
		}
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// DST_IN keeps the destination pixels scaled by the mask's alpha, cutting src to the
		// mask's shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(mask, 0, 0, paint);
		mask.recycle();
		return result;
	}

}
