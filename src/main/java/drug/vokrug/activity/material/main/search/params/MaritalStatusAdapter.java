package drug.vokrug.activity.material.main.search.params;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.StringUtils;
import drug.vokrug.UserInfoResources;
import drug.vokrug.activity.material.main.SpinnerAdapter;
import drug.vokrug.activity.material.main.search.cmd.SearchSex;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Spinner adapter whose items are marital status ids for the chosen search gender. The sentinel -1
 * comes first and is shown as the localized "any status" label. The list is rebuilt whenever the
 * gender changes.
 */
public class MaritalStatusAdapter extends SpinnerAdapter<Integer> {

  private SearchSex sex;

  public MaritalStatusAdapter(Context context) {
    super(context, new LinkedList<Integer>());
    // The adapter starts with the male status list until setNewSex() is called with another value.
    sex = SearchSex.MALE;
    setNewSex(sex);
  }

  @Override
  protected String getStringForPosition(int position) {
    Integer maritalStatusId = getItem(position);
    String maritalStatusName =
      maritalStatusId == -1
        ? L10n.localize("search_any_marital_status")
        : UserInfoResources.getMaritalStatus(maritalStatusId, sex == SearchSex.MALE);

    return StringUtils.capitalize(maritalStatusName);
  }

  public void setNewSex(SearchSex sex) {
    this.sex = sex;

    // The old items are removed first so that a gender change replaces the list instead of
    // appending to it.
    clear();

    Set<Integer> statuses = new LinkedHashSet<>();

    // For ANY, only ids present in both the female and male maps are kept. The LinkedHashSet keeps
    // the female map's order and drops duplicates.
    if (sex == SearchSex.ANY) {
      statuses.addAll(UserInfoResources.getMaritalStatusMap(false).keySet());
      statuses.retainAll(UserInfoResources.getMaritalStatusMap(true).keySet());
    } else {
      statuses.addAll(UserInfoResources.getMaritalStatusMap(sex == SearchSex.MALE).keySet());
    }
    statuses.remove(0); // Статус 0 в списке не показываем
    // -1 is added before the real statuses, so position 0 is always "any".
    add(-1);
    for (Integer status : statuses) {
      add(status);
    }
  }
}
