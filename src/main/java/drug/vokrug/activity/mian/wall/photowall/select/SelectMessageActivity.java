package drug.vokrug.activity.mian.wall.photowall.select;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.billing.PurchaseType;
import drug.vokrug.dagger.Components;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.pager.SelectTemplatePagerFragment;

public class SelectMessageActivity extends UpdateableActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The user UI component sets the fragments' injector (CustomWallMessageFragment injects itself) before any fragment is restored.
		Components.getUserUiComponent().inject(this);
		super.onCreate(savedInstanceState);
		setupActionBar();
		// The fragment is added only on first creation. After recreation the fragment manager
		// restores it, and adding it again would stack a second pager.
		if (savedInstanceState == null) {
			// A broadcast that takes text gets the custom message (BroadcastNavigator's extras); others the templates.
			Fragment fragment = new SelectTemplatePagerFragment();
			if (!getIntent().getBooleanExtra("hardcodedMessages", true)) {
				fragment = new CustomWallMessageFragment();
				Bundle args = new Bundle();
				args.putSerializable(CustomWallMessageFragment.BUNDLE_BROADCAST, getIntent().getSerializableExtra("broadcast"));
				args.putBoolean(CustomWallMessageFragment.BUNDLE_IS_REPLY, getIntent().getBooleanExtra("isReply", false));
				args.putLong(CustomWallMessageFragment.BUNDLE_REPLIED_NOTICE_ID, getIntent().getLongExtra("repliedNoticeId", 0L));
				fragment.setArguments(args);
			}
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}

	private void setupActionBar() {
		Intent intent = getIntent();
		// If the caller passes no "cost" extra, the title is translated with a count of 0.
		int cost = intent.getIntExtra("cost", 0);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(L10n.translateCount("photo_wall_write_cost", cost));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return false;
	}

	/**
	 * Returns the chosen template as the notice's template, paid as the caller's intent says
	 * (sendResult), then closes the activity.
	 */
	public void finishWithTemplate(LiveTemplate template) {
		drug.vokrug.broadcast.LiveTemplate.Param param = template.param instanceof LiveTemplate.Sticker
				? new drug.vokrug.broadcast.LiveTemplate.Sticker(((LiveTemplate.Sticker) template.param).stickerId)
				: new drug.vokrug.broadcast.LiveTemplate.Text(((LiveTemplate.Text) template.param).text);
		sendResult(new drug.vokrug.broadcast.LiveTemplate(template.id, template.type, param), (PurchaseType) getIntent().getSerializableExtra("purchaseType"));
	}

	/**
	 * Returns the notice's template under HardcodedMessages.RESULT_MSG and how it is paid for under
	 * "purchaseType", as BroadcastNavigator reads them, then closes the activity.
	 */
	public void sendResult(drug.vokrug.broadcast.LiveTemplate template, PurchaseType purchaseType) {
		Intent intent = new Intent();
		intent.putExtra(HardcodedMessages.RESULT_MSG, template);
		intent.putExtra("purchaseType", purchaseType);
		setResult(RESULT_OK, intent);
		finish();
	}
}
