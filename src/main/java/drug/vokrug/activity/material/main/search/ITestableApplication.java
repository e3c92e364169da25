/*
 * Exposes the region use cases and the current user info through one interface.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;

public interface ITestableApplication {

    IRegionUseCases getRegions();

    CurrentUserInfo getCurrentUser();
}
