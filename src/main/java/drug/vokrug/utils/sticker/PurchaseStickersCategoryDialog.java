/*
 * Dialog that shows a sticker category's stickers in a grid and starts a purchase when the user
 * taps any sticker or the positive button. initViews looks up the category by the id that show
 * stored in the arguments, and the purchase paths read that category until onDismiss sets it to
 * null. Each purchase builds a paid service from the category's group id and a pack executor,
 * passes them to BillingUtils, and keeps the returned request code so onActivityResult can dismiss
 * the dialog on a matching successful result; a code of -1 dismisses it at once.
 */
package drug.vokrug.utils.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableString;
import android.view.View;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.l10n.app.views.LocalizedButton;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.Statistics;
import drug.vokrug.stats.Statistics.PaymentActions;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.dialog.CustomDialog;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.billing.PaidService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.views.stickers.ImagesGridView;
import drug.vokrug.views.stickers.ImagesGridView.OnImageClick;

import fr.im.R;

import java.util.List;

public class PurchaseStickersCategoryDialog extends CustomDialog<PurchaseStickersCategoryDialog> implements View.OnClickListener {

    ImagesGridView grid;
    LocalizedButton positiveButton;

    /**
     * Set on each purchase start and matched against incoming activity results; it stays 0 until a
     * purchase begins.
     */
    private int purchaseRequestCode;
    private StickerCategory category;

    // Lets the grid click listener start a purchase
    static void startPurchase(PurchaseStickersCategoryDialog dialog, long stickerId) {
        dialog.purchaseStickerCategory(stickerId);
    }

    static void show(long categoryId, FragmentActivity context) {
        Bundle args = new Bundle();
        args.putLong("CategoryId", categoryId);
        PurchaseStickersCategoryDialog dialog = new PurchaseStickersCategoryDialog();
        dialog.setArguments(args);
        dialog.showDialog(context);
        Statistics.logStat("user.action", "purchaseStickersDialog.shown");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not retained across configuration changes, so the dialog is rebuilt and
        // re-reads its category from the arguments.
        setRetainInstance(false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Views.inject(this, view);

        long categoryId = getArguments().getLong("CategoryId");
        category = StickersProvider.getInstance().getCategory(categoryId);

        Context context = view.getContext();

        List<Sticker> stickers = category.getStickers();

        int padding = context.getResources().getDimensionPixelSize(R.dimen.sticker_padding);
        // Each grid cell is the sticker size plus padding on both sides; for example, a 64 px
        // sticker with 8 px padding gives 80 px cells.
        int size = StickersProvider.getInstance().getStickerSize() + 2 * padding;

        grid.setImageSize(size);
        grid.setNumColumns(-1);
        grid.addStickers(stickers);
        grid.setOnImageClick(new StickerClickListener(this, stickers));

        Long groupId = category.getGroupId();
        // Text choice: a category with a purchase and a positive group id gets the plural
        // subscribe text; failing that, a positive group id gets the purchase text; failing that,
        // a positive expire time gets the days left; otherwise the plain activate text is used.
        String text;
        if (category.hasPurchase() && groupId > 0) {
            text = L10n.localizePlural("sticker_subscribe", (int) category.getPurchaseTime(), new Object[]{groupId});
        } else if (groupId > 0) {
            text = L10n.localize("sticker_purchase", new Object[]{groupId});
        } else if (category.getExpireTime() > 0) {
            // Days left are rounded down and then one is added, so 1.5 days (129600000 ms) left
            // gives 1 + 1 = 2, and less than a day gives 1.
            text = L10n.localizePlural("sticker_activate_till", (int) ((category.getExpireTime() - TimeUtils.getServerTime()) / 86400000 + 1));
        } else {
            text = L10n.localize("sticker_activate");
        }

        SpannableString str = MessageBuilder.build(context, text, BuildType.SYS_SMILES);

        positiveButton.setTextWithoutLocalization(str);
        positiveButton.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Statistics.logStat("user.action", "purchaseStickersDialog.dismissed");
        category = null;
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_purchase_stickers;
    }

    @Override
    public void onClick(View v) {
        // The button buys with the first sticker's id, so the category must hold at least one
        // sticker.
        purchaseStickerCategory(category.getStickers().get(0).getId());
    }

    private void purchaseStickerCategory(long stickerId) {
        Statistics.logStat("user.action", "purchaseStickersDialog.btnClick");
        final PaidService pooService = new PaidService("f", (int) category.getGroupId());
        IPurchaseExecutor msg = new PurchaseStickersCategoryDialog$PurchaseStickerPackExecutor(category.getCategoryId());
        purchaseRequestCode = BillingUtils.purchaseForService(getActivity(), this, pooService, PaymentActions.sticker, msg, stickerId);
        if (purchaseRequestCode == -1) {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == purchaseRequestCode && resultCode == Activity.RESULT_OK) {
            dismiss();
        }
    }

    static class StickerClickListener implements OnImageClick {
        final PurchaseStickersCategoryDialog dialog;
        final List stickers;

        StickerClickListener(PurchaseStickersCategoryDialog dialog, List stickers) {
            this.dialog = dialog;
            this.stickers = stickers;
        }

        @Override
        public void onImageSelected(int position) {
            Statistics.logStat("user.action", "purchaseStickersDialog.tableClick");
            // The position indexes the same list that was given to the grid, so a tapped cell maps
            // to its own sticker.
            Sticker sticker = (Sticker)this.stickers.get(position);
            PurchaseStickersCategoryDialog.startPurchase(dialog, sticker.getId());
        }
    }
}
