/*
 * Search results list combining content-list behaviour with destroyability.
 */
package drug.vokrug.search.domain

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.dagger.IDestroyable

interface ISearchUsersListUseCases : IContentListUseCases, IDestroyable
