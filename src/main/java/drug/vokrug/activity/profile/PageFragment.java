package drug.vokrug.activity.profile;

import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.IEvent;
import drug.vokrug.activity.mian.PageWithNotification;
import drug.vokrug.widget.UpdatableFragment;

/**
 * Base page with a title and a selected flag. It reports no notifications by default.
 */
public abstract class PageFragment extends UpdatableFragment implements PageWithNotification {

	private String title;
	protected boolean selected = false;
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
	
	public void onSelected() {
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * onSelected runs on every call with true, even if the page was already selected.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			onSelected();
		}
	}

	@Override
	public int getNotificationCount() {
		return 0;
	}

	/** Posts the event on the app's bus, e.g. TabNotificationEvent so that the tab counters refresh. */
	public void postEvent(IEvent event) {
		EventBus.instance.post(event);
	}

	/** The tab indicator refresh of a host with a main menu; the hosts of these pages have none. */
	public void openMainMenu() {
	}
}
