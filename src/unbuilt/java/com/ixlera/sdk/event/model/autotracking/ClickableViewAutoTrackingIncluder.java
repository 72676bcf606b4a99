package com.ixlera.sdk.event.model.autotracking;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixlera.sdk.core.utils.LogBase;
import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds clickable views below a root view and wraps their touch listeners so short taps are
 * reported as click events. Text inputs are skipped.
 */
public class ClickableViewAutoTrackingIncluder extends BaseAutoTrackingIncluder {

    private static final List<Class> adapterViewClasses = Arrays.asList(
            AdapterView.class
    );

    private static final List<Class> editTextClasses = Arrays.asList(
            EditText.class
    );
    private View rootView;
    private ArrayList<Integer> viewIds = new ArrayList<>();
    /**
     * Maximum time in milliseconds between ACTION_DOWN and ACTION_UP for a touch to count as a
     * click; a 150 ms press is not tracked.
     */
    private static int clickTimeout = 100;

    public static int getClickTimeout() {
        return clickTimeout;
    }

    private ArrayList<ViewComponent> components;

    public ClickableViewAutoTrackingIncluder(View view) {
        rootView = view;
    }

    public void attachClickListeners() {
        for (ViewComponent component : components) {
            final View view = component.getView();
            if (!component.getTracked()) {
                // The wrapper replaces the current listener, so the old one is captured first and
                // chained to keep the app's own touch handling.
                final View.OnTouchListener previousListener = getExistingTouchListener(component.getView());
                try {
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, final MotionEvent event) {
                            long clickDuration = event.getEventTime() - event.getDownTime();
                            // Only a quick ACTION_UP is reported, and the previous listener is
                            // called only in that case, so it does not receive other touch
                            // actions.
                            if (event.getAction() == MotionEvent.ACTION_UP && clickDuration < getClickTimeout()) {
                                ClickableViewAutoTrackingIncluder.dispatchClick(ClickableViewAutoTrackingIncluder.this, view, view.getContext().getClass().getName());
                                if (previousListener != null) {
                                    previousListener.onTouch(v, event);
                                }
                            }
                            // Returning false leaves the event unconsumed, so the view's normal
                            // click handling still runs.
                            return false;
                        }
                    });
                    // Marked only after the listener is set, so a view whose setOnTouchListener
                    // throws is retried on the next pass.
                    component.setTracked(true);
                } catch (RuntimeException e) {
                    LogBase.log("SdkAutotracking", e.toString());
                }
            }
        }
    }

    public void collectAndAttach() {
        // The component list is rebuilt on every call, while viewIds persists on the instance, so
        // views whose ids were collected earlier are not collected again.
        components = new ArrayList<>();
        collectViews(viewIds);
        attachClickListeners();
    }

    public static void dispatchClick(ClickableViewAutoTrackingIncluder include, View view, String screenName) {
        include.trackClick(view, screenName);
    }

    /**
     * Collects all clickable views
     *
     * @param viewIds array where after processing holds all found ids of views
     */
    private void collectViews(ArrayList<Integer> viewIds) {
        if (rootView instanceof ViewGroup) {
            collectViewGroup((ViewGroup) rootView, viewIds);
        } else {
            collectView(rootView, viewIds);
        }
    }

    private boolean isTextInput(View view) {
        for (Class c : editTextClasses) {
            if (c.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    private void collectView(View view, ArrayList<Integer> viewIds) {
        // Duplicates are detected by view id, so views sharing an id, including several with no
        // id, are collected only once.
        if (isTrackable(view) && isNotCollected(viewIds, view)) {
            viewIds.add(view.getId());
            components.add(new ViewComponent(false, view));
        }
    }

    private boolean isTrackable(View view) {
        return view != null && view.isClickable() && !isTextInput(view);
    }

    private void collectViewGroup(ViewGroup viewGroup, ArrayList<Integer> viewIds) {
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = viewGroup.getChildAt(i);
                if (v instanceof ViewGroup) {
                    // A clickable ViewGroup is tracked itself unless it is an AdapterView, and its
                    // children are always searched too.
                    if (isClickableNonAdapter(v) && isNotCollected(viewIds, v)) {
                        addComponent(viewIds, v);
                    }
                    collectViewGroup((ViewGroup) v, viewIds);
                } else if (isTrackable(v) && isNotCollected(viewIds, v)) {
                    addComponent(viewIds, v);
                }
            }
        }
    }

    private boolean isNotCollected(ArrayList<Integer> viewIds, View viewGroup) {
        return !viewIds.contains(viewGroup.getId());
    }

    private boolean isClickableNonAdapter(View v) {
        return v.isClickable() && !isAdapterView(v);
    }

    private boolean isAdapterView(View view) {
        for (Class c : adapterViewClasses) {
            if (c.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    private void addComponent(ArrayList<Integer> viewIds, View v) {
        viewIds.add(v.getId());
        components.add(new ViewComponent(false, v));
    }

    private void trackClick(View target, String screen) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        try {
            // getResourceEntryName throws NotFoundException for ids without a resource name, such
            // as views with no id.
            builder.add("viewId", target.getContext().getResources().getResourceEntryName(target.getId()));
        } catch (Resources.NotFoundException e) {
            // no resource name for this view
            builder.add("viewId", "unknown");
        }
        builder.add("viewScreen", screen);
        builder.add("viewType", target.getClass().getSimpleName());
        sendInteractionEvent(target.getContext().getClass(), "click", builder);

    }

}
