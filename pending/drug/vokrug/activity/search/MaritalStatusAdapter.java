/*
 * Supplies marital status choices for a spinner as integer codes whose labels depend on the
 * selected sex. setSex rebuilds the list: a leading -1 entry for any status, then codes from
 * UserInfoResources for the chosen sex, or for ANY only the codes present in both text sets. Code
 * 0 is always dropped. Both the closed view and the drop-down view show the capitalized label from
 * getTitle.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoResources;

import fr.im.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class MaritalStatusAdapter extends ArrayAdapter<Integer> {

    private final LayoutInflater inflater;
    private SearchParams2.Sex sex = SearchParams2.Sex.MALE;

    public MaritalStatusAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item, new ArrayList<Integer>());
        inflater = LayoutInflater.from(context);
        // The list starts filled for MALE.
        setSex(sex);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;

        if (convertView == null) {
            tv = (TextView) inflater.inflate(R.layout.view_sex_item, parent, false);
        } else {
            tv = (TextView) convertView;
        }
        tv.setText(getTitle(position));
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        tv.setText(getTitle(position));
        return tv;
    }

    private String getTitle(int position) {
        final Integer item = getItem(position);
        // -1 maps to the translated any-status label; other codes use the text set chosen by the
        // current sex, with both ANY and FEMALE passing false.
        return StringUtils.capitalize(item == -1 ? L10n.translate("search_any_marital_status") : UserInfoResources.getText(item, sex == SearchParams2.Sex.MALE));
    }

    public void setSex(SearchParams2.Sex sex) {
        this.sex = sex;
        clear();
        // HashSet iteration order is unspecified, so the order of codes after -1 is not fixed.
        Set<Integer> set = new HashSet<Integer>();
        if (sex == SearchParams2.Sex.ANY) {
            // Keeps only shared codes: keys {1,2,3} and {1,3,4} give {1,3}.
            set.addAll(UserInfoResources.getTexts(false).keySet());
            set.retainAll(UserInfoResources.getTexts(true).keySet());
        } else {
            set.addAll(UserInfoResources.getTexts(sex == SearchParams2.Sex.MALE).keySet());
        }
        set.remove(0);

        add(-1);
        for (Integer integer : set) {
            add(integer);
        }
    }
}
