/*
 * Declares the RxJava operations on shown in-app records: add or remove one record, count a
 * campaign's displays for a client overall or after a time, copy a client id onto rows by UUID,
 * and keep only the newest rows.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

public interface InAppDisplayDao {


    Completable insertDisplayedInApp(final InAppDisplay displayedApp);

    Completable deleteDisplayedInApp(final InAppDisplay displayedApp);

    Single<Integer> getDisplayCountForCampaign(final String clientUuid, final String clientId, final String campaignHash, final Long epoch);

    Single<Integer> getDisplayLifetimeCountForCampaign(final String clientUuid, final String clientId, final String campaignHash);

    Completable updateClientIdInRowsWithUuid(final String clientUuid, final String clientId);

    Completable deleteDisplayedInAppAboveLimit(final Integer limit);

}
