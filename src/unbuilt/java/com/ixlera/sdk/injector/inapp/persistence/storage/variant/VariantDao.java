package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import java.util.List;

import common.QueryFlow;
import common.WriteTask;

public interface VariantDao
{
    /**
     * Query results come back as a QueryFlow; write methods return a WriteTask that runs only when
     * subscribed.
     */
    QueryFlow getAllVariants();

    WriteTask insertVariants(List<VariantContainer> list);

    WriteTask saveVariant(VariantContainer variant);

    WriteTask updateVariantContainer(VariantContainer variantContainer);

    /**
     * Matches a row by either uuid or clientId, always restricted to one campaignHash.
     */
    QueryFlow searchForVariant(String clientUuid, String clientId, String campaignHash);

    WriteTask updateClientIdInRowsWithUuid(String clientUuid, String clientId);

    WriteTask deleteVariantContainer(VariantContainer variantContainer);

    /**
     * Deletes rows whose expiration is strictly below the given value; rows with a null expiration
     * are never removed.
     */
    WriteTask clearExpiredVariants(Long expiration);
}
