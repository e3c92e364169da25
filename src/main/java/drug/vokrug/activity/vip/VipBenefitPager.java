/*
 * Slider that shows one page for each VipBenefit, together with a row of dot indicators. The
 * constructor installs an adapter that builds a VipBenefitView for each position, plus a listener
 * that redraws the dots on every page change. initDots supplies the layout that holds the dots. It
 * must be called before selectDot runs, either directly or through a page selection, because
 * selectDot writes into that layout.
 */
package drug.vokrug.activity.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;

/**
 * Кастомный компонент со слайдером для страницы с преимуществами ВИПа
 */
public class VipBenefitPager extends ViewPager {

    /**
     * Null until initDots is called.
     */
    private LinearLayout dotsLayout;

    public VipBenefitPager(Context context) {
        this(context, null);
    }

    public VipBenefitPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new VipPagerAdapter());
        addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // переключить индикатор страницы
                selectDot(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }

            @Override
            public void onPageScrollStateChanged(int arg0) { }
        });
    }

    /**
     * Адаптер для слайдера
     */
    private class VipPagerAdapter extends PagerAdapter {

        /**
         * Each page object is the view itself, so identity comparison is enough.
         */
        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // The page position equals the benefit ordinal. This holds because getCount returns
            // the number of benefits.
            VipBenefit benefit = VipBenefit.getByValue(position);
            VipBenefitView v = new VipBenefitView(getContext());
            v.init(benefit, R.layout.vip_benefit_pager_item_layout);
            // The page is attached to the container here, and destroyItem detaches the same
            // object.
            collection.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup collection, int i, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return VipBenefit.values().length;
        }
    }

    /**
     * Запоминает лайаут для индикаторов страниц и отмечает активную точку
     *
     * @param dotsLayout Лайаут для изображений "желтых точек"
     * @param activeDot Номер "активной" точки
     */
    public void initDots(LinearLayout dotsLayout, int activeDot) {
        this.dotsLayout = dotsLayout;

        selectDot(activeDot);
    }


    /**
     * Rebuilds every dot from scratch rather than toggling one. With 4 benefits and activeDot 1,
     * it gives empty, full, empty, empty. An index outside the range leaves all dots empty.
     */
    public void selectDot(int activeDot) {
        dotsLayout.removeAllViews();
        int count = getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView v = new ImageView(getContext());
            if (i == activeDot) {
                v.setImageResource(R.drawable.vip_dot_full);
            } else {
                v.setImageResource(R.drawable.vip_dot_opacity);
            }
            // Padding is in pixels, not dp.
            v.setPadding(2, 2, 2, 2);
            dotsLayout.addView(v);
        }
    }
}
