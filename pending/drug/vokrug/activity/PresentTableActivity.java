/*
 * Shows presents as a paged grid under an action bar, setting its title and gift icon. Subclasses
 * supply the presents, whether previous and next pages exist, and an optional caption for each
 * page. fillTable lays these out from top to bottom as a previous button, rows of three present
 * cells, the caption row and a next button. changePage moves the page index and rebuilds the table
 * through reload, then calls the onPageChanged hook.
 */
package drug.vokrug.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.PresentViewInfo;
import drug.vokrug.views.PresentView;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PresentTableActivity extends UpdateableActivity {

	/**
	 * Receives every PresentView that fillTable creates. reload empties it, inside a block
	 * synchronized on the list, before refilling.
	 */
	final List<PresentView> presentViews = new ArrayList<PresentView>();
	/**
	 * Starts at 0 and is not range-checked here. Only the buttons allowed by hasPreviousPage and
	 * hasNextPage move it.
	 */
	private int page = 0;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final View presentView = LayoutInflater.from(this).inflate(R.layout.presents_table, null);
		final TableLayout table = (TableLayout) presentView.findViewById(R.id.presentTable);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.ic_om_gift);
		actionBar.setTitle(getActionBarTitle());

		// Filled before setContentView, so the table is taken from the inflated view rather than
		// found through the activity.
		fillTable(table);
		
		setContentView(presentView);

	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean rv = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			rv = super.onOptionsItemSelected(item);
		}
		
		return rv;
	}

	protected abstract CharSequence getActionBarTitle();

	protected void reload() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// By now the layout is set, so the table can be found through the activity.
				final TableLayout table = (TableLayout) findViewById(R.id.presentTable);
				table.removeAllViews();
				synchronized (presentViews) {
					presentViews.clear();
				}
				fillTable(table);
			}
		});
	}
	
	private void fillTable(final TableLayout table) {
		final List<PresentViewInfo> presents = getPresents(page);
		if (hasPreviousPage(page)) {
			final Button previousButton = new Button(PresentTableActivity.this);
			previousButton.setText(L10n.translate("previous"));
			previousButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					changePage(-1);
				}
			});
			table.addView(previousButton);
		}
		
		TableRow row = new TableRow(PresentTableActivity.this);
		row.setLayoutParams(new TableRow.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		// Zero width with weight 1 makes the cells in a row share its width equally. The same
		// params object is reused for every cell and for the caption.
		final TableRow.LayoutParams  cellLayout = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		cellLayout.gravity = Gravity.CENTER;
		cellLayout.weight = 1.0f;
		
		final LinearLayout.LayoutParams presentLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Margins are in pixels: 15 above and 15 below each present.
		presentLayout.setMargins(0, 15, 0, 15);
		
		for (final PresentViewInfo presentViewInfo : presents) {
			final LinearLayout cell = new LinearLayout(PresentTableActivity.this);
			cell.setLayoutParams(cellLayout);
			cell.setGravity(Gravity.CENTER);

			final PresentView present = presentViewInfo.createView(PresentTableActivity.this);
			presentViews.add(present);
			present.load();

			present.setLayoutParams(presentLayout);
			present.setBackgroundResource(android.R.color.transparent);
						
			cell.addView(present);
			row.addView(cell);
			
			// Three presents per row
			if (row.getChildCount() == 3) {
				// For example, seven presents give two full rows here and one present left over,
				// which the check after the loop adds as a short row.
				table.addView(row);
				row = new TableRow(PresentTableActivity.this);
				row.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));
			}
		}
		
		if (row.getChildCount() > 0) {
			table.addView(row);
		}
		
		final String pageText = getPageText(page);
		// A null caption adds no row.
		if (pageText != null) {
			final TableRow pageTextRow = new TableRow(PresentTableActivity.this);
			pageTextRow.setLayoutParams(new TableRow.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			final TextView pageTextView = new TextView(PresentTableActivity.this);
			pageTextView.setText(pageText);
			pageTextView.setGravity(Gravity.CENTER);
			pageTextView.setLayoutParams(cellLayout);
			pageTextRow.addView(pageTextView);
			table.addView(pageTextRow);
		}
	
		if (hasNextPage(page)) {
			final Button nextButton = new Button(PresentTableActivity.this);
			nextButton.setText(L10n.translate("next"));
			nextButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					changePage(+1);
				}
			});
			table.addView(nextButton);
		}
	}

	final void changePage(int change) {
		// A change of zero does nothing. From a click listener, which runs on the UI thread,
		// runOnUiThread runs the rebuild at once, so the table is already refilled when
		// onPageChanged is called.
		if (change != 0) {
			page += change; 
			reload();
			onPageChanged(page);
		}
	}

	protected void onPageChanged(int page) {
	}

	protected abstract List<PresentViewInfo> getPresents(int page);

	protected abstract boolean hasNextPage(int page);

	protected abstract boolean hasPreviousPage(int page);

	protected abstract String getPageText(int page);

}
