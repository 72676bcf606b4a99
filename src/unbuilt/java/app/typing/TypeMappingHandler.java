/*
 * Declares lifecycle callbacks for start, stop, pause, resume, refresh, reset, clear and flush,
 * plus setters for filters, an insertion-ordered set, a name renderer and a listener.
 */
package app.typing;

import java.util.LinkedHashSet;
import java.util.Set;

public interface TypeMappingHandler {
    Set getEntries();

    void onClear();

    void onFlush();

    void onPause();

    void onRefresh();

    void onReset();

    void onResume();

    void onStart();

    void onStop();

    void setFilters(Set set);

    void setOrder(LinkedHashSet linkedHashSet);

    void setRenderer(NameRenderer nameRenderer);

    void addListener(AnimateXStep animateXStep);
}
