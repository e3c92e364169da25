/*
 * Shows the people search results: all list behaviour is inherited from ContentListFragment, and
 * this class adds only a tag and a factory; its use cases come from SearchUsersListModule.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.contentlist.presentation.ContentListFragment
import drug.vokrug.contentlist.presentation.ContentListPresenter
import drug.vokrug.contentlist.presentation.IContentListView

class SearchUsersListFragment : ContentListFragment<IContentListView, ContentListPresenter<IContentListView>>() {

    companion object {
        @JvmStatic
        var TAG: String = SearchUsersListFragment::class.java.simpleName

        fun create() : SearchUsersListFragment {
            return SearchUsersListFragment()
        }
    }
}
