package app.repo;

import java.util.List;

public final class MarketsHolder {

    /**
     * Mutable and unset until assigned; readers may see null.
     */
    public List markets;
}
