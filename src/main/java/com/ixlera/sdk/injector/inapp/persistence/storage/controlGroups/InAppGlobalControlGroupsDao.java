package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface InAppGlobalControlGroupsDao {
    // Removes entries whose expiration lies before the given timestamp.
    Completable clearExpiredGCG(Long expirationTime);

    // Removes all entries stored for the given client.
    Completable clearGCGForUuid(String clientUuid);

    /**
     * Uses INSERT OR REPLACE, so saving an entry that collides on the table's key overwrites the
     * stored one.
     */
    Completable saveInAppGCGInfo(InAppGCGStorageInfo inAppGCGStorageInfo);

    /**
     * All entries of the list are written in one transaction; either all are saved or none.
     */
    Completable saveInAppGCGInfos(List<InAppGCGStorageInfo> list);

    // Looks up the entries of the given client for the given control groups.
    Single<List<InAppGCGStorageInfo>> searchForInAppGCG(List<String> controlGroupUuids, String clientUuid);
}
