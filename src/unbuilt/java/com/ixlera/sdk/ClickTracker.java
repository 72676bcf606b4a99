/*
 * Finds clickable views under a root view and wraps their touch listeners so short taps are
 * reported as click events. startTracking rebuilds the tracked list by walking the view tree, then
 * attachTouchListeners installs a wrapper on each view not yet handled. The wrapper chains to the
 * listener the view already had. Seen views are remembered by ID in trackedViewIds, and views
 * without an ID by instance in trackedViewsWithoutId. Both lists outlive repeated startTracking
 * calls, so a later pass skips views already found. EditText views are excluded, and clickable
 * AdapterView groups are searched but not tracked themselves.
 */
package com.ixlera.sdk;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClickTracker extends ViewTouchTracker {

    /**
     * The largest time from touch down to up, in milliseconds, that still counts as a click.
     */
    private static int clickDelay = 100;

    private ArrayList<Integer> trackedViewIds = new ArrayList<>();
    private final ArrayList<View> trackedViewsWithoutId = new ArrayList<>();
    /**
     * Replaced on every startTracking call, so it holds only the views found by the latest pass.
     */
    private ArrayList<ViewState> trackedViews;
    private View rootView;

    private static final List<Class> adapterClasses =
            Arrays.<Class>asList(
                    AdapterView.class
            );

    private static final List<Class> inputClasses =
            Arrays.<Class>asList(
                    EditText.class
            );

    public void attachTouchListeners() {
        for (final ViewState viewState : trackedViews) {
            final View targetView = viewState.getView();
            // Each ViewState starts with this flag false and it is set true once the wrapper is
            // installed, so repeated calls wrap a view only once.
            if (!viewState.getVisible()) {
                // The prior listener is kept and receives every touch event.
                final View.OnTouchListener existingListener = getTouchListener(viewState.getView());

                try {
                    targetView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View view, MotionEvent event) {

                            // Example: a touch down at 5000 ms and up at 5080 ms lasts 80 ms,
                            // under 100, so a click is sent; an up after 150 ms sends nothing.
                            final long clickDuration = event.getEventTime() - event.getDownTime();
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (clickDuration < clickDelay) {
                                    sendClickEvent(targetView, targetView.getContext().getClass().getName());
                                }
                            }
                            // Returning the prior listener's result keeps its consume decision.
                            // Without a prior listener, false leaves the event unconsumed so the
                            // view's own click handling still runs.
                            if (existingListener != null) {
                                return existingListener.onTouch(view, event);
                            }
                            return false;
                        }
                    });

                    viewState.setVisible(true);

                } catch (RuntimeException exception) {
                    SdkLog.logError("IxleraAutotracking", exception.toString());
                }
            }

        }
    }

    public void startTracking() {
        trackedViews = new ArrayList<>();
        collectTrackedViews(trackedViewIds);
        attachTouchListeners();
    }

    // METHODS FOR COLLECTING CLICKABLE AND NOT TRACKED VIEWS

    private void addTrackedView(ArrayList<Integer> trackedViewIds, View view) {
        trackedViewIds.add(view.getId());
        trackedViews.add(new ViewState(false, view));
    }

    /**
     * For a group root only its descendants are examined, never the root itself; a non-group root
     * is checked directly.
     */
    private void collectTrackedViews(ArrayList<Integer> trackedViewIds) {
        if (rootView instanceof ViewGroup) {
            collectChildViews((ViewGroup) rootView, trackedViewIds);
        } else {
            collectIfTrackable(rootView, trackedViewIds);
        }
    }

    private boolean isInputView(View view) {
        for (Class klass : inputClasses) {
            if (klass.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    private void collectIfTrackable(View view, ArrayList<Integer> trackedViewIds) {
        // isNotTracked runs only after isTrackable passes because of &&, which matters because it
        // records ID-less views as a side effect.
        if (isTrackable(view) && isNotTracked(trackedViewIds, view)) {
            trackedViewIds.add(view.getId());
            trackedViews.add(new ViewState(false, view));
        }
    }

    private boolean isTrackable(View view) {
        return (view != null) && (view.isClickable()) && (!isInputView(view));
    }

    /**
     * Returns true only on first sight. It records each ID-less view it is asked about, so a
     * second call for the same view returns false.
     */
    private boolean isNotTracked(ArrayList<Integer> trackedViewIds, View view) {
        // Views without an ID are told apart by instance, since they all share the unset ID.
        if (view.getId() == View.NO_ID) {
            if (trackedViewsWithoutId.contains(view)) {
                return false;
            }
            trackedViewsWithoutId.add(view);
            return true;
        }
        return !trackedViewIds.contains(view.getId());
    }

    private void collectChildViews(ViewGroup viewGroup, ArrayList<Integer> trackedViewIds) {
        if (viewGroup != null) {

            final int childViewCount = viewGroup.getChildCount();

            for (int i = 0; i < childViewCount; i++) {

                final View childView = viewGroup.getChildAt(i);

                if (childView instanceof ViewGroup) {
                    // A clickable group is tracked unless it is an AdapterView. Its children are
                    // searched either way, so clickable children inside it are tracked too.
                    if (isClickableNonAdapter(childView) && isNotTracked(trackedViewIds, childView)) {
                        addTrackedView(trackedViewIds, childView);
                    }
                    collectChildViews((ViewGroup) childView, trackedViewIds);

                } else if (isTrackable(childView) && isNotTracked(trackedViewIds, childView)) {
                    addTrackedView(trackedViewIds, childView);
                }
            }

        }
    }

    public static int getClickDelay() {
        return clickDelay;
    }

    private void sendClickEvent(View v, String screen) {
        final TrackerParams.Builder builder = new TrackerParams.Builder();
        try {
            // getResourceEntryName throws NotFoundException for an ID without a resource name,
            // including NO_ID, which gives "unknown".
            builder.add("viewId", v.getContext().getResources().getResourceEntryName(v.getId()));
        } catch (Resources.NotFoundException e) {
            builder.add("viewId", "unknown");
        }
        builder.add("viewScreen", screen);
        builder.add("viewType", v.getClass().getSimpleName());
        // The event carries the view's entry name, screen class name and simple type name, and it
        // is attributed to the class of the view's context.
        trackViewInteraction(v.getContext().getClass(), "click", builder);
    }

    public ClickTracker(View rootView) {
        this.rootView = rootView;
    }

    private boolean isAdapterView(View view) {
        for (Class klass : adapterClasses) {
            if (klass.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isTrackable, this has no null check and no EditText exclusion; it only rules out
     * AdapterView instances.
     */
    private boolean isClickableNonAdapter(View view) {
        return view.isClickable() && (!isAdapterView(view));
    }
}
