/*
 * Declares the asynchronous storage operations for triggers. Each write returns a Completable and
 * the lookup returns a Single, so in InAppTriggerDao_Impl no SQL runs until the caller subscribes.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface InAppTriggerDao {

    Completable clearExpiredTriggers(Long timeStamp);

    Single<List<InAppTrigger>> searchForTrigger(String clientUuid, String trigger);

    Completable saveInAppTrigger(InAppTrigger trigger);

    Completable saveInAppTriggers(List<InAppTrigger> triggers);

    Completable deleteInAppTrigger(InAppTrigger trigger);

    Completable deleteInAppTriggerByCampaignHash(String campaignHash, String userClientUuid);

    Completable updateInAppTrigger(InAppTrigger trigger);
}
