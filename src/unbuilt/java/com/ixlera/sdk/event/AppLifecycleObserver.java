/*
 * Hooks application and fragment lifecycle callbacks to send a visited-screen event when an
 * activity starts or a fragment with a view resumes. In FINE track mode it also attaches two
 * trackers to the screen's views on resume. Trackers sit in one list, tagged by the hash code of
 * their activity or fragment. Resume adds them only if none exist for that tag, and stop removes
 * them. Each fragment manager gets callbacks once and is remembered in a list until its activity
 * is destroyed.
 */
package com.ixlera.sdk.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlera.sdk.ActivityLifecycleTracker;
import com.ixlera.sdk.ActivityTracker;
import com.ixlera.sdk.ClickTracker;
import com.ixlera.sdk.IndexedViewHolder;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.RatingBarTracker;
import com.ixlera.sdk.ViewTouchTracker;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.TrackMode;
import com.ixlera.sdk.event.model.interaction.AutoTrackingEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import pl.jaltavik.eobuwieapp.R;

class AppLifecycleObserver {
    private final Application application;
    /**
     * Fragment managers that already have callbacks. This stops a manager from being registered
     * twice when its activity resumes again, and an entry is dropped when the activity is
     * destroyed.
     */
    private final List<FragmentManager> fragmentManagers = new ArrayList();
    /**
     * Trackers tagged with the hash code of their owning activity or fragment. hasTrackers and
     * removeTrackers match on that tag alone.
     */
    private final ArrayList<IndexedViewHolder> trackers = new ArrayList<>();
    private final ActivityTracker componentsFactory = ActivityLifecycleTracker.getInstance();

    public AppLifecycleObserver(Application application) {
        this.application = application;
        // The setting is read only once, here. If auto-tracking is enabled later, this instance
        // registers no callbacks.
        if (Ixlera.settings.tracker.autoTracking.enabled) {
            enableAutoTracking();
        }
    }

    private void addTracker(int index, ViewTouchTracker touchTracker) {
        this.trackers.add(new IndexedViewHolder(index, touchTracker));
    }

    private boolean hasRootView(Activity activity) {
        // A screen event is sent on start only when the content view's root is non-null.
        return activity.findViewById(android.R.id.content).getRootView() != null;
    }

    private boolean hasView(Fragment fragment) {
        return fragment.getView() != null;
    }

    private void trackActivityViews(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Both trackers added below share the activity's hash code as their tag, so
        // onActivityStopped removes both of them together.
        int index = activity.hashCode();
        trackView(view, index);
        trackViewHierarchy(view, index);
    }

    /**
     * Every call adds a new entry, even for a view that is already tracked. Trackers added on
     * resume are removed again on stop; a resume without a stop adds none.
     */
    private void trackView(View view, int index) {
        RatingBarTracker tracker = new RatingBarTracker(view);
        tracker.start();
        addTracker(index, tracker);
    }

    private void registerFragmentCallbacks(FragmentManager manager) {
        // contains compares managers with equals, so a manager resumed repeatedly keeps a single
        // set of callbacks.
        if (!this.fragmentManagers.contains(manager)) {
            manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
                    super.onFragmentDestroyed(fragmentManager, fragment);
                }

                @Override
                public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
                    // A fragment without a view sends no screen event and gets no FINE-mode
                    // tracking.
                    if (AppLifecycleObserver.this.hasView(fragment)) {
                        sendScreenEvent(fragment.getClass());
                    }
                    // The hasTrackers check means a fragment resumed again without a stop keeps
                    // its existing trackers and gets no new ones.
                    if (AppLifecycleObserver.this.hasView(fragment) && Ixlera.settings.tracker.autoTracking.getTrackMode() == TrackMode.FINE
                            && !AppLifecycleObserver.this.hasTrackers(fragment.hashCode())) {
                        trackFragmentViews(fragment);
                    }
                }

                @Override
                public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
                    super.onFragmentStarted(fragmentManager, fragment);
                }

                @Override
                public void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
                    super.onFragmentStopped(fragmentManager, fragment);
                    // Dropping this fragment's trackers lets its next resume create them afresh.
                    AppLifecycleObserver.this.removeTrackers(fragment.hashCode());
                }
            }, false);
            this.fragmentManagers.add(manager);
        }
    }

    private void trackFragmentViews(Fragment fragment) {
        View view = fragment.getView();
        int index = fragment.hashCode();
        trackView(view, index);
        trackViewHierarchy(view, index);
    }

    private void trackViewHierarchy(View view, int index) {
        ClickTracker tracker = new ClickTracker(view);
        tracker.startTracking();
        addTracker(index, tracker);
    }

    private void registerActivityCallbacks() {
        this.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(Activity activity) {
                try {
                    // A removed manager can be registered again later. An activity that is not a
                    // FragmentActivity throws ClassCastException, which is logged and ignored.
                    AppLifecycleObserver.this.fragmentManagers.remove(((FragmentActivity) activity).getSupportFragmentManager());
                } catch (RuntimeException e) {
                    SdkLog.logError("IxleraAutotracking", e.toString());
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(Activity activity) {
                try {
                    // If the cast fails, the error is logged and the activity-level tracking below
                    // still runs.
                    AppLifecycleObserver.this.registerFragmentCallbacks(((FragmentActivity) activity).getSupportFragmentManager());
                } catch (RuntimeException e) {
                    SdkLog.logError("IxleraAutotracking", e.toString());
                }
                if (Ixlera.settings.tracker.autoTracking.getTrackMode() == TrackMode.FINE && !hasTrackers(activity.hashCode())) {
                    trackActivityViews(activity);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(Activity activity) {
                // Sent on start rather than on resume, so coming back from a pause does not send
                // another visit.
                if (hasRootView(activity)) {
                    sendScreenEvent(activity.getClass());
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(Activity activity) {
                removeTrackers(activity.hashCode());
            }
        });
    }

    /**
     * The fully qualified class name, for example "com.example.MainActivity", goes in both as the
     * autotrackValue parameter and as the event's name argument. The event is built first and then
     * dropped if the class is in excludedClasses.
     */
    private void sendScreenEvent(Class<?> activityClass) {
        TrackerParams.Builder params = new TrackerParams.Builder();
        String name = activityClass.getName();
        params.add("autotrackValue", name);
        AutoTrackingEvent autoTrackingEvent = AutoTrackingEvent.create(AutoTrackingEvent.AutoTrackerEventViewActionType.ViewTrackerEventViewActionTypeVisited, name, params.build());
        if (!Ixlera.settings.tracker.autoTracking.excludedClasses.contains(activityClass)) {
            Tracker.send(autoTrackingEvent);
        }
    }

    private void removeTrackers(int index) {
        // Matches are collected first and removed after the loop, so the list is not changed while
        // it is being iterated. An index with no entries leaves the list as it was.
        ArrayList arrayList = new ArrayList();
        Iterator<IndexedViewHolder> it = this.trackers.iterator();
        while (it.hasNext()) {
            IndexedViewHolder next = it.next();
            if (next.getIndex() == index) {
                arrayList.add(next);
            }
        }
        this.trackers.removeAll(arrayList);
    }

    private boolean hasTrackers(int index) {
        for (IndexedViewHolder tracker : this.trackers) {
            if (tracker.getIndex() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Activity callbacks are the single entry point; fragment callbacks are added from
     * onActivityResumed.
     */
    private void enableAutoTracking() {
        registerActivityCallbacks();
    }
}
