/*
 * Finds the RatingBars under a root view and wraps each one's change listener so rating changes
 * are also sent as auto-tracking interaction events. collectAndAttach first walks the view tree,
 * recording each new bar and a matching untracked ViewComponent, then installs a wrapper on every
 * component not yet tracked. The wrapper reports the change and then forwards it to the listener
 * that was set before. Repeated calls pick up newly added bars without wrapping earlier ones
 * twice.
 */
package com.ixlera.sdk.event.model.autotracking;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;

public class RatingBarAutoTrackingIncluder extends BaseAutoTrackingIncluder {

    private View rootView;
    /**
     * Collected bars and components belong to this instance and its root view; each bar is
     * collected once by identity.
     */
    private ArrayList<RatingBar> ratingBars = new ArrayList<>();
    private ArrayList<ViewComponent> components = new ArrayList<>();

    public RatingBarAutoTrackingIncluder(View view) {
        rootView = view;
    }

    /**
     * Attachs RatingBar's listeners to all collected RatingBars from screen for following views:
     * - RatingBar
     */
    public void attachRatingListeners() {
        for (ViewComponent component : components) {
            RatingBar ratingBar = (RatingBar) component.getView();
            if (!component.getTracked()) {
                // Capturing the current listener keeps the app's own handler working; the wrapper
                // calls it after tracking.
                final RatingBar.OnRatingBarChangeListener previousListener = ratingBar.getOnRatingBarChangeListener();
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // The screen name is the fully qualified class name of the bar's context.
                        RatingBarAutoTrackingIncluder.dispatchRatingChange(RatingBarAutoTrackingIncluder.this, ratingBar, ratingBar.getContext().getClass().getName(), rating, fromUser);
                        if (previousListener != null) {
                            previousListener.onRatingChanged(ratingBar, rating, fromUser);
                        }
                    }
                });
                // Marking the component prevents a second wrap when collectAndAttach runs again
                // over the same list.
                component.setTracked(true);
            }
        }
    }

    public void collectAndAttach() {
        collectRatingBars(ratingBars);
        attachRatingListeners();
    }

    /**
     * Entry point for the wrapping listener; it only forwards to the given includer's private
     * trackRating.
     */
    public static void dispatchRatingChange(RatingBarAutoTrackingIncluder include, View view, String screenName, float rating, boolean fromUser) {
        include.trackRating(view, screenName, rating, fromUser);
    }

    /**
     * For example, a bar with resource name stars rated 4.0 by the user yields viewId stars,
     * viewType RatingBar (or a subclass's own simple name), rating 4.0 and fromUser true, plus
     * viewInteraction selected.
     */
    private void trackRating(View target, String screen, float rating, boolean fromUser) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        try {
            // getResourceEntryName throws NotFoundException for a view whose id is not a resource,
            // which falls back to unknown.
            builder.add("viewId", target.getContext().getResources().getResourceEntryName(target.getId()));
        } catch (Resources.NotFoundException e) {
            // no resource name for this view
            builder.add("viewId", "unknown");
        }
        builder.add("viewScreen", screen);
        builder.add("viewType", target.getClass().getSimpleName());
        builder.add("rating", rating);
        builder.add("fromUser", fromUser);
        sendInteractionEvent(target.getContext().getClass(), "selected", builder);
    }

    /**
     * Collects all RatingBars views
     *
     * @param ratingBarsList array where after processing holds all found RatingBars
     */
    private void collectRatingBars(ArrayList<RatingBar> ratingBarsList) {
        // A ViewGroup root is searched recursively; any other root is only checked itself.
        if (rootView instanceof ViewGroup) {
            collectRatingBarsInGroup((ViewGroup) rootView, ratingBarsList);
        } else {
            collectRatingBar(rootView, ratingBarsList);
        }
    }

    private void collectRatingBar(View view, ArrayList<RatingBar> ratingBarsList) {
        // This uses the same duplicate check as the group walk, so ratingBars and components hold
        // the same bars in the same order.
        if (view instanceof RatingBar && isNotCollected(ratingBarsList, view)) {
            ratingBarsList.add((RatingBar) view);
            components.add(new ViewComponent(false, view));
        }
    }

    private boolean isNotCollected(ArrayList<RatingBar> ratingBarsList, View viewGroup) {
        return !ratingBarsList.contains(viewGroup);
    }

    /**
     * Children are visited depth-first in child order; a null group is skipped.
     */
    private void collectRatingBarsInGroup(ViewGroup viewGroup, ArrayList<RatingBar> ratingBarsList) {
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = viewGroup.getChildAt(i);
                if (v instanceof ViewGroup) {
                    collectRatingBarsInGroup((ViewGroup) v, ratingBarsList);
                } else if (v instanceof RatingBar && isNotCollected(ratingBarsList, v)) {
                    ratingBarsList.add((RatingBar) v);
                    components.add(new ViewComponent(false, v));
                }
            }
        }
    }

    public interface PropertiesTrackParams {

    }

    public interface InteractionTrackParams {

    }
}
