/*
 * Finds every RatingBar under a root view and wraps each one's change listener, so that rating
 * changes are sent as "selected" view interactions. start() first walks the view tree, adding each
 * new bar to ratingBars and a matching ViewState to viewStates. attachListeners then wraps only
 * the states not yet marked. Because both the list check and the state flag prevent repeats,
 * calling start again after the layout changes hooks only newly found bars.
 */
package com.ixlera.sdk;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.ixlera.sdk.event.TrackerParams;

import java.util.ArrayList;

public class RatingBarTracker extends ViewTouchTracker {
    /**
     * Both lists belong to this tracker, so they hold views only as long as the tracker itself.
     */
    private ArrayList<RatingBar> ratingBars = new ArrayList<>();
    /**
     * Each ViewState pairs a bar with a flag that starts false and is set to true once the bar's
     * listener has been wrapped.
     */
    private ArrayList<ViewState> viewStates = new ArrayList<>();

    private View view;

    private void collectRatingBars(ArrayList<RatingBar> collected) {
        // A root that is not a group is tested on its own; a group root is searched but not tested
        // itself, which misses nothing because a RatingBar is not a ViewGroup. A null root passes
        // neither instanceof test and collects nothing.
        if (view instanceof ViewGroup) {
            collectFromGroup((ViewGroup) view, collected);
        } else {
            collectFromView(view, collected);
        }
    }

    private void collectFromView(View view, ArrayList<RatingBar> collected) {
        if (view instanceof RatingBar && isNotCollected(collected, view)) {
            collected.add((RatingBar) view);
            viewStates.add(new ViewState(false, view));
        }
    }

    private void collectFromGroup(ViewGroup viewGroup, ArrayList<RatingBar> collected) {
        if (viewGroup == null) return;

        int childAmount = viewGroup.getChildCount();
        for (int i = 0; i < childAmount; i++) {
            View view2 = viewGroup.getChildAt(i);
            // Child groups are searched recursively at any depth, and only leaf views are tested
            // as RatingBar.
            if (view2 instanceof ViewGroup) {
                collectFromGroup((ViewGroup) view2, collected);
            } else {
                if (view2 instanceof RatingBar && isNotCollected(collected, view2)) {
                    collected.add((RatingBar) view2);
                    viewStates.add(new ViewState(false, view2));
                }
            }
        }
    }

    private boolean isNotCollected(ArrayList<RatingBar> ratingBars, View view) {
        // This check keeps a bar found again on a later start() from getting a second ViewState.
        return !ratingBars.contains(view);
    }

    public void attachListeners() {
        for (ViewState viewState : viewStates) {
            final RatingBar ratingBar = (RatingBar) viewState.getView();
            if (!viewState.getVisible()) {
                // The existing listener is kept and called after tracking, so app code that set
                // one still receives every change.
                final RatingBar.OnRatingBarChangeListener previous = ratingBar.getOnRatingBarChangeListener();
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        // The screen name reported is the class name of the bar's Context.
                        trackRating(ratingBar, ratingBar.getContext().getClass().getName(), v, b);
                        if (previous != null) {
                            previous.onRatingChanged(ratingBar, v, b);
                        }
                    }
                });
                // Marks the bar as wrapped, so a later attachListeners call does not wrap the
                // wrapper again.
                viewState.setVisible(true);
            }
        }
    }

    private void trackRating(View view, String origin, float rating, boolean fromUser) {
        TrackerParams.Builder params = new TrackerParams.Builder();

        try {
            // A view with no id, or with an id that is not in the app's resources, makes
            // getResourceEntryName throw NotFoundException, and it is reported as "unknown".
            String viewName = view.getContext().getResources().getResourceEntryName(view.getId());
            params.add("viewId", viewName);
        } catch (Resources.NotFoundException e) {
            params.add("viewId", "unknown");
        }

        params.add("viewScreen", origin);
        params.add("viewType", view.getClass().getSimpleName());
        params.add("rating", rating);
        params.add("fromUser", fromUser);

        this.trackViewInteraction(view.getContext().getClass(), "selected", params);
    }

    public RatingBarTracker(View view) {
        this.view = view;
    }

    public void start() {
        // Collection must run first, because attachListeners only works on the states that
        // collection has created.
        collectRatingBars(ratingBars);
        attachListeners();
    }
}
