package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;

import java.util.List;

import te0.a_2;
import te0.m_2;

public interface InAppGlobalControlGroupsDao {
    // Removes entries whose expiration lies before the given timestamp.
    a_2 clearExpiredGCG(Long expirationTime);

    // Removes all entries stored for the given client.
    a_2 clearGCGForUuid(String clientUuid);

    /**
     * Uses INSERT OR REPLACE, so saving an entry that collides on the table's key overwrites the
     * stored one.
     */
    a_2 saveInAppGCGInfo(InAppGCGStorageInfo inAppGCGStorageInfo);

    /**
     * All entries of the list are written in one transaction; either all are saved or none.
     */
    a_2 saveInAppGCGInfos(List<InAppGCGStorageInfo> list);

    // Looks up the entries of the given client for the given control groups.
    m_2 searchForInAppGCG(List<String> controlGroupUuids, String clientUuid);
}
