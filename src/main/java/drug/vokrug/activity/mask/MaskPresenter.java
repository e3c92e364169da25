/*
 * A list presenter for mask ids that adds nothing and passes its data provider straight to
 * ListPresenter.
 */
package drug.vokrug.activity.mask;

import mvp.list.IListView;
import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

public class MaskPresenter extends ListPresenter<IListView<Long>, Long> {
    public MaskPresenter(ListDataProvider<Long> dataProvider) {
        super(dataProvider);
    }
}
