/*
 * Builds a horizontal widget view that fills a RecyclerView with items delivered by a loader. The
 * constructor inflates the layout, creates the adapter and loader and registers callbacks; load
 * reports the loading state and calls release on the loader, whose callback later sets the layout
 * manager, adapter and items and reports the load. A layout-change listener rebuilds the layout
 * manager and item decoration whenever the container width changes. Every listener call checks for
 * null, so events before setOnContentWidgetListener are dropped.
 */
package com.ixlera.sdk.content.widgets;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.ApiListCallback;
import com.ixlera.sdk.ContentWidgetCreator;
import com.ixlera.sdk.ContentWidgetItem;
import com.ixlera.sdk.ItemAdapter;
import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.RecommendationWidgetAdapter;
import com.ixlera.sdk.content.widgets.listener.OnContentWidgetListener;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

/**
 * Widget responsible to supply data to implementation of widget view
 * and give interface to control data model.
 * Creates widget's layout and creates its loader.
 */

public class ContentWidget {
    /**
     * Replaced in setUp by what createWidget returns; that object gets the callback and is
     * released by load.
     */
    private ContentWidgetCreator loader;
    private OnContentWidgetListener listener;

    private ContentWidgetOptions options;
    private ContentWidgetAppearance appearance;

    private ConstraintLayout container;
    private RecyclerView recyclerView;
    /**
     * Kept so the previous decoration can be removed before a new one is added.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private ItemAdapter adapter;

    public ContentWidget(ContentWidgetOptions options, ContentWidgetAppearance appearance) {
        this.options = options;
        this.appearance = appearance;
        setUp();
    }

    /**
     * Sets up a widget, creates its logic and layout
     */
    @SuppressLint("InflateParams")
    private void setUp() {
        // Inflated with a null parent, so no parent layout params are applied.
        container = (ConstraintLayout) LayoutInflater.from(Ixlera.getApplicationContext()).inflate(R.layout.ixlera_horizontal_widget, null, false);
        recyclerView = container.findViewById(R.id.horizontal_slider);
        // Applied only on a successful load, and only if the width handler has not already set a
        // layout manager.
        final RecyclerView.LayoutManager layoutManager = appearance.layout.createWidget();
        adapter = new ItemAdapter();
        adapter.addDelegate(new RecommendationWidgetAdapter(0, Ixlera.getApplicationContext(), appearance, options, this::handleClickAction));

        loader = new ContentWidgetCreator(options);
        loader = loader.createWidget();

        loader.setCallback(new ApiListCallback() {
            @Override
            public void onError(ApiError error) {
                if (listener != null)
                    listener.onLoadingError(ContentWidget.this, error);
            }

            @Override
            public void onSuccess(ArrayList<ContentWidgetItem> response) {
                // Keeps a layout manager already built by the width handler for the current width.
                if (recyclerView.getLayoutManager() == null)
                    recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                adapter.setItems(response, options.recommendationEventType);
                // The first item sets the view type; an empty response keeps the current one.
                if (!response.isEmpty())
                    adapter.setViewType(response.get(0).getViewType());
                adapter.notifyDataSetChanged();
                appearance.layout.dataLength = response.size();
                if (listener != null)
                {
                    // Loading is reported as finished before the load event, closing the
                    // onLoading(true) sent by load.
                    listener.onLoading(ContentWidget.this, false);
                    listener.onLoad(ContentWidget.this);

                }
            }
        });

        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Acts only when the width changes: a move from 0 to 1080 pixels rebuilds the
                // layout, while a height-only change does nothing.
                if (v.getWidth() != (oldRight - oldLeft)) {
                            if (recyclerView != null) {
                                // The old decoration goes first so decorations do not pile up
                                // across width changes.
                                if (itemDecoration != null)
                                    recyclerView.removeItemDecoration(itemDecoration);

                        // The width is set before createWidget and getItemDecorator so both use
                        // the new value.
                        appearance.layout.setPreferredWidth(v.getWidth());

                        final RecyclerView.LayoutManager layoutManager = appearance.layout.createWidget();

                        recyclerView.setLayoutManager(layoutManager);

                        itemDecoration = appearance.layout.getItemDecorator(v.getWidth());
                        recyclerView.addItemDecoration(itemDecoration);

                        adapter.notifyDataSetChanged();


                            // The scrollable size is read after the rebuild and passed to the
                            // listener.
                            ViewGroup.LayoutParams lp = appearance.layout.getScrollableSize();
                            notifySizeChange(lp);
                    }
                }
            }
        });
    }

    private void notifySizeChange(ViewGroup.LayoutParams scrollableSize) {
        if (listener != null) {
            listener.onSizeChange(this, scrollableSize);
        }
    }

    public View getView() {
        return container;
    }

    /**
     * Starts loading the widget's data
     */
    public void load() {
        // Skips all work when createWidget gave no loader.
        if (loader != null) {
            if (listener != null)
                listener.onLoading(this, true);
            loader.release();
        }
    }


    /**
     * Sets the listener notified about loading, size changes and click actions of this widget.
     *
     * @param listener object to send data back to
     */
    public void setOnContentWidgetListener(OnContentWidgetListener listener) {
        this.listener = listener;
    }

    private void handleClickAction(ContentWidgetItem item) {
        // The item's refresh runs before the listener receives its model.
        item.refresh();
        if (listener != null) {
            listener.onClickActionReceive(this, item.getModel());
        }
    }
}
