package app.repo;

import java.util.List;

import app.progress.MarketDetails;

public final class MarketsHolder {

    /**
     * Mutable and unset until assigned; readers may see null.
     */
    public List<MarketDetails> markets;
}
