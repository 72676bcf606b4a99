/*
 * Carries one public list of market details, which starts as an immutable empty list.
 */
package app.repo;

import java.util.List;

import app.progress.MarketDetails;

public final class MarketsHolder {

    /**
     * Mutable; empty until assigned.
     */
    public List<MarketDetails> markets = java.util.Collections.emptyList();
}
