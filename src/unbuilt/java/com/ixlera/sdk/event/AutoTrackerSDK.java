/*
 * Automatically tracks screen visits and, in FINE mode, the UI components of activities and
 * fragments. When auto tracking is enabled at construction, activity lifecycle callbacks are
 * registered on the Application, and a resumed TrackableFragmentActivity also gets fragment
 * callbacks on its fragment manager. Starting an activity or resuming a fragment that has a view
 * sends a Visited event named after its class. In FINE mode, rating bar and clickable view
 * includers are attached to each shown screen and kept in components under the screen's hashCode.
 * They are dropped when the screen stops, so the next resume collects them again.
 */
package com.ixlera.sdk.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager$FragmentLifecycleCallbacks;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.TrackMode;
import com.ixlera.sdk.core.utils.LogBase;
import com.ixlera.sdk.TrackableFragmentActivity;
import com.ixlera.sdk.event.model.autotracking.AutoTrackingComponent;
import com.ixlera.sdk.event.model.autotracking.BaseAutoTrackingIncluder;
import com.ixlera.sdk.event.model.autotracking.ClickableViewAutoTrackingIncluder;
import com.ixlera.sdk.event.model.autotracking.RatingBarAutoTrackingIncluder;
import com.ixlera.sdk.event.model.interaction.AutoTrackingEvent;
import com.ixlera.sdk.FragmentManagerCompat;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.Fragment;
import pl.jaltavik.eobuwieapp.R;

class AutoTrackerSDK {

    /**
     * Fragment managers that already carry callbacks, so each is registered once and forgotten
     * when its activity is destroyed.
     */
    private final List<FragmentManagerCompat> fragmentManagers = new ArrayList<>();
    /**
     * Attached includers for the screens now shown; several entries share one id, one for each
     * kind of includer.
     */
    private final ArrayList<AutoTrackingComponent> components = new ArrayList<>();
    private final IAutoTrackerActivityFollower activityFollower = AutoTrackerActivityFollower.getInstance();
    private final Application application;

    private void registerActivityCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {
                // A Visited event is sent on every start, so each return to an activity is counted
                // again.
                if (hasRootView(activity)) {
                    sendViewVisitedEvent(activity.getClass());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    // Activities that are not a TrackableFragmentActivity throw ClassCastException
                    // here, which is logged; fragment tracking is skipped for them, but the
                    // activity tracking below still runs.
                    FragmentManagerCompat fragmentManagerCompat = ((TrackableFragmentActivity) activity).getSupportFragmentManager();
                    registerFragmentCallbacks(fragmentManagerCompat);
                } catch (RuntimeException e) {
                    LogBase.logTagged("IxleraAutotracking", e.toString());
                }

                // The hasComponentsWithId check stops a resumed activity whose components are
                // still held from being collected twice, for example after a pause and resume
                // without a stop.
                if(Ixlera.settings.tracker.autoTracking.getTrackMode() == TrackMode.FINE
                        && !hasComponentsWithId(activity.hashCode())) {
                    trackActivity(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {
                // Clearing on stop means the next resume in FINE mode collects the view tree
                // again.
                removeComponentsById(activity.hashCode());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity)
            {
                try {
                    FragmentManagerCompat fragmentManagerCompat = ((TrackableFragmentActivity) activity).getSupportFragmentManager();
                    // Forgets the manager so that it can be registered again later; the same cast
                    // failure is logged here.
                    fragmentManagers.remove(fragmentManagerCompat);
                }
                catch (RuntimeException e){
                    LogBase.logTagged("IxleraAutotracking", e.toString());
                }
            }
        });
    }

    private void removeComponentsById(int id)
    {
        // Matches are collected first and removed afterwards, because removing from the list
        // inside the for-each loop would throw ConcurrentModificationException.
        ArrayList<AutoTrackingComponent> componentsToBeRemoved = new ArrayList<>();
        for (AutoTrackingComponent component : this.components)
        {
            if(component.getComponentId() == id)
            {
                componentsToBeRemoved.add(component);
            }
        }
        this.components.removeAll(componentsToBeRemoved);
    }

    private boolean hasComponentsWithId(int id)
    {
        for (AutoTrackingComponent component : this.components)
        {
            if(component.getComponentId() == id)
            {
                return true;
            }
        }
        return false;
    }

    private void addRatingBarIncluder(View view, int id)
    {
        RatingBarAutoTrackingIncluder includer = new RatingBarAutoTrackingIncluder(view);
        includer.collectAndAttach();
        this.addComponent(id,includer);
    }

    private void trackActivity(Activity activity)
    {
        // Both includers are rooted at the decor view, so the whole window is scanned, and both
        // are stored under the activity's hashCode.
        View decorView = activity.getWindow().getDecorView();
        int id = activity.hashCode();
        this.addRatingBarIncluder(decorView, id);
        this.addClickableIncluder(decorView, id);
    }

    private boolean hasRootView(Activity activity)
    {
        return activity.findViewById(android.R.id.content).getRootView() != null;
    }

    private void registerFragmentCallbacks(FragmentManagerCompat fragmentManagerCompat)
    {
        // Membership uses the list's equals check, so a manager seen on an earlier resume does not
        // get a second set of callbacks.
        if(!this.fragmentManagers.contains(fragmentManagerCompat)) {
            fragmentManagerCompat.registerFragmentLifecycleCallbacks(new FragmentManager$FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(FragmentManagerCompat manager, Fragment fragment) {
                    if (hasFragmentView(fragment)) {
                        sendViewVisitedEvent(fragment.getClass());
                    }

                    // The same FINE-mode and duplicate checks as for activities, keyed by the
                    // fragment's hashCode.
                    if(Ixlera.settings.tracker.autoTracking.getTrackMode() == TrackMode.FINE
                            && !hasComponentsWithId(fragment.hashCode())) {
                        trackFragmentView(fragment);
                    }
                }

                @Override
                public void onFragmentStopped(FragmentManagerCompat manager, Fragment fragment) {
                    removeComponentsById(fragment.hashCode());
                }

                @Override
                public void onFragmentStarted(FragmentManagerCompat manager, Fragment fragment) {}

                @Override
                public void onFragmentDestroyed(FragmentManagerCompat manager, Fragment fragment) {}
            });
            this.fragmentManagers.add(fragmentManagerCompat);
        }
    }

    private boolean hasFragmentView(Fragment fragment)
    {
        return fragment.getView() != null;
    }

    private void trackFragmentView(Fragment fragment)
    {
        View contentView = fragment.getView();
        // The fragment's view becomes the root of both includers, which are stored under the
        // fragment's hashCode.
        int id = fragment.hashCode();
        this.addRatingBarIncluder(contentView, id);
        this.addClickableIncluder(contentView, id);
    }

    private void addClickableIncluder(View view, int id)
    {
        ClickableViewAutoTrackingIncluder includer = new ClickableViewAutoTrackingIncluder(view);
        includer.collectAndAttachClickables();
        this.addComponent(id,includer);
    }

    private void sendViewVisitedEvent(Class viewClass)
    {
        // For example, a class a.b.Home gives an event named a.b.Home with autotrackValue
        // a.b.Home; the event is built first and then dropped if the class is listed in
        // excludedClasses.
        TrackerParams.Builder paramsBuilder = new TrackerParams.Builder();
        String className = viewClass.getName();
        paramsBuilder.add("autotrackValue", className);
        AutoTrackingEvent autoTrackingEvent = AutoTrackingEvent.create(AutoTrackingEvent.AutoTrackerEventViewActionType.ViewTrackerEventViewActionTypeVisited, className, paramsBuilder.build());
        if (!Ixlera.settings.tracker.autoTracking.excludedClasses.contains(viewClass)) {
            Tracker.send(autoTrackingEvent);
        }
    }

    private void addComponent(int id, BaseAutoTrackingIncluder includer)
    {
        this.components.add(new AutoTrackingComponent(id, includer));
    }

    private void init()
    {
        this.registerActivityCallbacks();
    }

    public AutoTrackerSDK(Application application)
    {
        this.application = application;
        // The enabled flag is read only here, so turning auto tracking on later does not register
        // callbacks for this instance.
        if(Ixlera.settings.tracker.autoTracking.enabled)
        {
            this.init();
        }
    }

}
