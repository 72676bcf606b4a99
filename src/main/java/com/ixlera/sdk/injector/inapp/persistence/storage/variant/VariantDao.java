package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface VariantDao
{
    /**
     * Query results come back as a QueryFlow; write methods return a Completable that runs only when
     * subscribed.
     */
    Single<List<VariantContainer>> getAllVariants();

    Completable insertVariants(List<VariantContainer> list);

    Completable saveVariant(VariantContainer variant);

    Completable updateVariantContainer(VariantContainer variantContainer);

    /**
     * Matches a row by either uuid or clientId, always restricted to one campaignHash.
     */
    Single<List<VariantContainer>> searchForVariant(String clientUuid, String clientId, String campaignHash);

    Completable updateClientIdInRowsWithUuid(String clientUuid, String clientId);

    Completable deleteVariantContainer(VariantContainer variantContainer);

    /**
     * Deletes rows whose expiration is strictly below the given value; rows with a null expiration
     * are never removed.
     */
    Completable clearExpiredVariants(Long expiration);
}
