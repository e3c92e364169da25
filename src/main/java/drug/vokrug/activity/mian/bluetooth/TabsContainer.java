/*
 * Hosts a row of tab views with a selection indicator below them, inflated into itself and
 * injected in the constructor. onMeasure scales the indicator to the first tab's width.
 * bindPageListener wraps a pager listener so that scrolling also slides the indicator.
 * setPageToTab must be called before the first scroll event, because onPageScrolled reads the map.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Views;

import com.nineoldandroids.view.ViewHelper;

import drug.vokrug.utils.emptyness.PageChangeListenerDecorator;

import fr.im.R;

import java.util.Map;

public class TabsContainer extends FrameLayout {
    
    /**
     * Maps a pager page index to the index of its tab in linearLayout; several pages may share one
     * tab.
     */
    Map<Integer, Integer> pageToTab;
    
    public TabsContainer(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(context).inflate(R.layout.view_tabs_container, this, true);
        Views.inject(this);
    }
    
    LinearLayout linearLayout;
    
    View selectionIndicator;
    
    public void addTab(View tab) {
        linearLayout.addView(tab);
    }

    public void bindPageListener(ViewPager pager, ViewPager.OnPageChangeListener l) {
        // This replaces any listener already on the pager; the given listener still receives every
        // event through the decorator.
        pager.setOnPageChangeListener(new InternalPageListener(l));
    }
    
    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // At least one tab must be added by now. For example, a 120px tab and a 40px indicator
        // give scaleX 3, and pivot 0 makes the indicator grow rightward from its left edge.
        float scaleX = (float) linearLayout.getChildAt(0).getMeasuredWidth() / selectionIndicator.getMeasuredWidth();
        
        ViewHelper.setPivotX(selectionIndicator, 0);
        ViewHelper.setScaleX(selectionIndicator, scaleX);
    }
    
    private class InternalPageListener extends PageChangeListenerDecorator {

        public InternalPageListener(ViewPager.OnPageChangeListener wrapped) {
            super(wrapped);
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            
            int currentTab = pageToTab.get(position);
            // the indicator only slides when the next page belongs to another tab
            boolean hasNext = position < pageToTab.size() - 1 && pageToTab.get(position + 1) != currentTab;
            View tabView = linearLayout.getChildAt(currentTab);
            // For example, if pages 0 and 1 map to tab 0 and page 2 maps to tab 1: at page 0,
            // offset 0.5, the indicator stays at tab 0's left. At page 1, offset 0.5, it moves
            // half a tab width to the right.
            float translationX = tabView.getLeft() + tabView.getWidth() * (hasNext ? 1 : 0) * positionOffset;
            ViewHelper.setTranslationX(selectionIndicator, translationX);
        }
    }
    
    public void setPageToTab(Map<Integer, Integer> pageToTab) {
        this.pageToTab = pageToTab;
    }

}
