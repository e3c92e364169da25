/*
 * Builds a sticker keyboard on top of the smile keyboard: a row of tabs above a ViewPager. Its
 * pages are, in order, a page from buildView, a recent page of rated and promoted stickers, and
 * one grid per visible category. Tabs and pages share logical indexes. In right-to-left layouts
 * the adapter reverses the pages, so every jump goes through selectPage or the mirrored index in
 * onPageSelected. Stickers of inactive categories are drawn at reduced alpha and open the purchase
 * dialog; the others are sent through the listener and have their rating raised.
 */
package drug.vokrug.utils.sticker;

import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;

import drug.vokrug.system.Config;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.smile.SmileKeyboard;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.MessagePanel;
import drug.vokrug.views.stickers.ImagesGridView;

import fr.im.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StickersKeyboard extends SmileKeyboard {

	private StickersProvider provider;
	private List<StickerCategory> categories;
	/**
	 * One tab per page, indexed in logical page order; filled by createTabs and read by the page
	 * listener and scrollTabIntoView.
	 */
	KeyboardTab[] tabs;
	private List<ImagesGridView> gridViews;
	private List<ImageView> stickerViews;
	private OnSendRichMessage sendListener;

	public StickersKeyboard(MessagePanel panel, OnSendRichMessage listener) {
		super(panel);
		sendListener = listener;
	}

	/**
	 * Snapshots the non-expired categories. createTabs and createPageViews both read this list, so
	 * it must be set before createView runs.
	 */
	@Override
	protected void initialize(MessagePanel panel) {
		super.initialize(panel);
		provider = StickersProvider.getInstance();
		categories = provider.getVisibleCategories();
		gridViews = new ArrayList<ImagesGridView>();
		stickerViews = new ArrayList<ImageView>();
	}

	@Override
	protected View createView() {
		return inflateView();

	}

	@SuppressWarnings("deprecation")
	private View inflateView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.keyboard_stickers, null);
		Assert.assertNotNull(view);
		ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
		LinearLayout container = (LinearLayout) view.findViewById(R.id.tabs_container);
		HorizontalScrollView tabsScroller = (HorizontalScrollView) view.findViewById(R.id.scroller);
		tabs = createTabs(container, inflater, pager);

		View[] pageViews = createPageViews(inflater, pager);
		pager.setAdapter(new MyPagerAdapter(pageViews));

		class OnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

			@Override
			public void onPageSelected(final int pagerPosition) {
				// Converts the adapter position back to the logical tab index; with 5 pages in
				// RTL, position 4 is tab 0.
				final int tabIndex = Utils.isRtl() ? tabs.length - 1 - pagerPosition : pagerPosition;
				for (int i = 0; i < tabs.length; ++i) {
					KeyboardTab tab = tabs[i];
					tab.setSelected(i == tabIndex);
				}
				scrollTabIntoView(tabsScroller, tabIndex);
			}

		}

		pager.setOnPageChangeListener(new OnPageChangeListener());

		// Opens on the recent page, logical index 1, which in RTL sits at adapter index length
		// minus 2.
		int selectedPage = Utils.isRtl() ? pageViews.length - 1 - 1 : 1;
		pager.setCurrentItem(selectedPage, false);
		return view;
	}

	/**
	 * Location buffer shared by all instances and reused on every call, so the scroll check
	 * allocates nothing.
	 */
	static final int[] tmpLocation = new int[]{0, 0};

	/**
	 * Compares the tab's screen position with the scroller width. With width 480, a tab at x 440
	 * and width 60 ends at 500, so it scrolls right by 20 plus half a tab, 50; a tab starting at x
	 * -10 scrolls left by 40.
	 */
	private void scrollTabIntoView(HorizontalScrollView tabsScroller, int tabIndex) {
		KeyboardTab tab = tabs[tabIndex];
		tab.getLocationOnScreen(tmpLocation);
		int tabRight = tmpLocation[0] + tab.getWidth();
		int tabLeft = tmpLocation[0];
		int scrollerWidth = tabsScroller.getWidth();
		if (tabRight >= scrollerWidth) {
			tabsScroller.smoothScrollBy(tabRight - scrollerWidth + tab.getWidth() / 2, 0);
		} else if (tabLeft <= 0) {
			tabsScroller.smoothScrollBy(tabLeft - tab.getWidth() / 2, 0);
		}

	}

	private View[] createPageViews(LayoutInflater inflater, ViewPager pager) {
		// Two fixed pages come before the categories, matching the tab array that createTabs
		// builds.
		View[] pageViews = new View[categories.size() + 2];
		pageViews[0] = buildView();
		pageViews[1] = createRecentPage(inflater, pager);
		int i = 2;
		for (StickerCategory category : categories) {
			// i++ yields the slot index before the argument i - 1 is evaluated, so the slot and
			// the idx passed are both the page index: 2 for the first category.
			pageViews[i++] = createCategoryGrid(category, inflater, i - 1, pager);
		}
		return pageViews;
	}


	private View createRecentPage(LayoutInflater inflater, ViewPager pager) {
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.keyboard_stickers_recent, pager, false);
		View placeholder = addRecentSmiles(inflater, view, false);
		if (placeholder != null) {
			placeholder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						selectPage(pager, 0);
				}
			});
		}
		view.addView(inflater.inflate(R.layout.keyboard_separator, pager, false));
		placeholder = addRecentPlaceholder(inflater, view);
		if (placeholder != null) {
			placeholder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectPage(pager, 0);
				}
			});
		}
		return view;

	}



	/**
	 * Takes a logical page index and mirrors it for RTL; with 5 pages, pos 0 becomes adapter item
	 * 4.
	 */
	private void selectPage(ViewPager pager, int pos) {
		if (Utils.isRtl()) {
			pager.setCurrentItem(pager.getAdapter().getCount() - 1 - pos, true);
		} else {
			pager.setCurrentItem(pos, true);
		}

	}

	private View addRecentPlaceholder(LayoutInflater inflater, LinearLayout parent) {
		int drawId = R.layout.keyboard_images_row;
		LinearLayout row = (LinearLayout) inflater.inflate(drawId, parent, false);
		Assert.assertNotNull(row);
		int hPadding = context.getResources().getDimensionPixelSize(R.dimen.smile_keyboard_smile_horizontal_padding);
		// Fits as many sticker-plus-padding cells as the decor width allows: width 720, padding 8
		// and sticker size 72 give 712 / 80 = 8 columns.
		int numColumns = (decorWidth - hPadding) / (hPadding + StickersProvider.getInstance().getStickerSize());
		List<Sticker> stickers = provider.getRatedStickers();
		// Promoted ids from config top up the rated list until the row is full. Ids already
		// present or unknown to the provider are skipped, and a non-numeric entry makes
		// Long.valueOf throw NumberFormatException.
		List<String> promoted = Config.STICKERS_PROMOTED.asStringList();
		for (String item : promoted) {
			if (stickers.size() >= numColumns) {
				break;
			}
			Long id = Long.valueOf(item);
			boolean skip = false;
			for (Sticker oldSt : stickers) {
				if (id == oldSt.getId()) {
					skip = true;
					break;
				}
			}
			if (skip) {
				continue;
			}
			Sticker sticker = provider.getSticker(id);
			if (sticker == null) {
				continue;
			}
			stickers.add(sticker);
		}

		int stickerCount = stickers.size();
		// Every column gets a view, even past the last sticker, so the row keeps its column
		// layout; rated stickers beyond numColumns are not shown.
		for (int columnIndex = 0; columnIndex < numColumns; ++columnIndex) {
			ImageView view = (ImageView) inflater.inflate(R.layout.keyboard_image, row, false);
			Assert.assertNotNull(view);
			if (columnIndex >= stickerCount) {
				row.addView(view);
				continue;
			}
			Sticker sticker = stickers.get(columnIndex);
			final long categoryId = sticker.getCategoryId();
			StickerCategory category = StickersProvider.getInstance().getCategory(categoryId);
			// One refreshActive result sets both the alpha of 102 (0.4 times 255) and whether a
			// tap sends the sticker or opens the purchase dialog.
			boolean normalColor = category.refreshActive();
			if (!normalColor) {
				int alpha = (int) (0.4f * 255);
				view.setAlpha(alpha);
			}
			stickerViews.add(view);
			view.setTag(sticker);
			view.setOnClickListener(
					new View.OnClickListener() {
							@Override
							public void onClick(View v) {
									if (normalColor) {
											onStickerClicked((Sticker) v.getTag());

									} else {
											openPurchaseDialog(categoryId);
									}
							}
					}
			);
			provider.loadStickerPreview(sticker.getId(), view);
			view.setTag(sticker);
			row.addView(view);
		}
		parent.addView(row);
		return null;
	}

	void openPurchaseDialog(long categoryId) {
			PurchaseStickersCategoryDialog.show(categoryId, (FragmentActivity) getActivity());
	}

	/**
	 * Sends the sticker id through the listener and raises its rating; it closes the keyboard only
	 * when the config flag asks for it.
	 */
	private void onStickerClicked(Sticker sticker) {
		sendListener.sendSticker(sticker.getId());
		sticker.incrementRating();
		if (Config.DEVELOPER_WISH_HIDE_STICKERS_KEYBOARD.asBoolean()) {
			KeyboardUtils.hideKeyboard(panel.getInput());
			dismiss();
		}
	}

	/**
	 * Builds one category page, where idx is its logical page index, handed to the grid along with
	 * the pager. A single refreshActive check at build time fixes alpha and tap behaviour for the
	 * whole grid, so a later change to the category shows only when the view is rebuilt.
	 */
	private View createCategoryGrid(StickerCategory category, LayoutInflater inflater, int idx, final ViewPager pager) {
		ImagesGridView grid = (ImagesGridView) inflater.inflate(R.layout.stickers_grid, null);
		grid.setPager(idx, pager);
		Assert.assertNotNull(grid);
		int columnWidth = StickersProvider.getInstance().getStickerSize() + context.getResources().getDimensionPixelSize(R.dimen.sticker_padding) * 2;
		grid.setNumColumns(ViewGroup.LayoutParams.MATCH_PARENT);
		boolean normalColor = category.refreshActive();
		final List<Sticker> stickers = category.getStickers();
		grid.addStickers(stickers);
		grid.setImageSize(columnWidth);
		grid.setOnImageClick(new ImagesGridView.OnImageClick() {
			@Override
			public void onImageSelected(int index) {
					if (normalColor) {
							onStickerClicked(stickers.get(index));
					} else {
							openPurchaseDialog(stickers.get(index).getCategoryId());
					}
			}
		});
		grid.setItemsAlpha(normalColor ? 255 : (int) (0.4f * 255));
		gridViews.add(grid);
		return grid;
	}

	private KeyboardTab[] createTabs(LinearLayout container, LayoutInflater inflater, ViewPager pager) {
		KeyboardTab[] tabs = new KeyboardTab[categories.size() + 2];
		tabs[0] = createResourceTab(container, inflater, R.drawable.ic_keyboard_tab_smiles, 0, pager);
		tabs[1] = createResourceTab(container, inflater, R.drawable.ic_keyboard_tab_recent, 1, pager);
		int i = 2;

		for (StickerCategory category : categories) {
			int alpha = (255);
			// A category tab is dimmed only when it is both inactive and unavailable, which is
			// narrower than the grid's rule of dimming on inactivity alone.
			if (!category.refreshActive() && !category.isAvailable()) {
				alpha = (int) (0.4f * 255);
			}

			KeyboardTab tab = createTabView(container, inflater, null, i, alpha, category, pager);
			tab.setTag(category);
			tabs[i] = tab;
			++i;
		}
		return tabs;
	}

	private KeyboardTab createResourceTab(LinearLayout container, LayoutInflater inflater, int resourceId, int position, ViewPager pager) {
		return createTabView(container, inflater, context.getResources().getDrawable(resourceId), position, 255, null, pager);
	}

	/**
	 * Each tab is inserted at its position in the container and, when clicked, selects that
	 * logical page; resource tabs get a drawable, and category tabs load their cover.
	 */
	private KeyboardTab createTabView(final LinearLayout container, final LayoutInflater inflater, Drawable drawable, final int position, final int alpha, StickerCategory category, final ViewPager pager) {
		KeyboardTab tab = (KeyboardTab) inflater.inflate(R.layout.keyboard_tab, container, false);
		Assert.assertNotNull(tab);
		if (drawable != null) {
			tab.setImageDrawable(drawable);
		} else if (category != null) {
			category.loadCover(tab.getImage());
		}
		tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPage(pager, position);
			}
		});
		container.addView(tab, position);
		if (alpha != 255) {
			ViewHelper.setAlpha(tab, alpha / 256.0f);
		}
		return tab;
	}

	@Override
	protected boolean isRecentHidden() {
		return true;
	}



	@Override
	protected String getStatsPrefix() {
		return "keyboard.stickers.";
	}

	/** The keyboard's pages; in RTL their order is reversed, as onPageSelected maps them back. */
	private static class MyPagerAdapter extends PagerAdapter {
		private final View[] views;

		MyPagerAdapter(View[] views) {
			// Cloned so that reversing for RTL leaves the caller's array in logical order.
			this.views = views.clone();
			if (Utils.isRtl()) {
				Collections.reverse(Arrays.asList(this.views));
			}
		}

		@Override
		public int getCount() {
			return views.length;
		}

		/**
		 * Pages are built up front and only attached or detached here, so each page view keeps its
		 * state between visits.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views[position]);
			return views[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
