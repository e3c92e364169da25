/*
 * A layout that shows one VIP benefit as an icon plus localized text. The constructors that take
 * XML attributes read the benefit index from the VipBenefitView styleable and inflate the standard
 * benefit layout. Code that uses the context-only constructor must call init with a benefit and a
 * layout itself, as the pager does.
 */
package drug.vokrug.activity.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

/**
 * Микро-компонент, оборачивающий кучу повторяющейся логики.
 */
public class VipBenefitView extends LinearLayout {

    public VipBenefitView(Context context, AttributeSet set, int tyleRes) {
        super(context, set, tyleRes);
        init(set);
    }

    public VipBenefitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Does not inflate anything. The view stays empty until init(VipBenefit, int) is called.
     */
    public VipBenefitView(Context context) {
        super(context);
    }

    public void init(final AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VipBenefitView);
        // Reads the first styleable attribute as the benefit ordinal and defaults to 0, which is
        // INVISIBLE, when it is absent.
        VipBenefit b = VipBenefit.getByValue(a.getInteger(0, 0));
        // Recycles the TypedArray once the value is read, as the framework requires.
        a.recycle();
        init(b, R.layout.vip_benefit_layout);
    }

    public void init(final VipBenefit b, int layoutRes) {
        // Inflates into this view. The layout must contain vip_benefit_icon and vip_benefit_text,
        // or the lookups below return null.
        inflate(getContext(), layoutRes, this);
        ImageView icon = findViewById(R.id.vip_benefit_icon);
        icon.setImageResource(b.getIcon());

        LocalizedTextView text = findViewById(R.id.vip_benefit_text);
        text.setL10Text(b.getL10nKey());
    }
}
