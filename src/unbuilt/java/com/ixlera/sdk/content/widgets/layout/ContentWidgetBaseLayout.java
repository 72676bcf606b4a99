package com.ixlera.sdk.content.widgets.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.core.Ixlera;

import compat.ColorCompat;

/**
 * Base for widget layouts; static and instance fields read the application context, so Ixlera
 * must be initialized before the first instance.
 */
public abstract class ContentWidgetBaseLayout {

    private static final int defaultCardBackgroundColor = ColorCompat.getColor(Ixlera.getApplicationContext(), R.color.ixleraWhite);

    public abstract RecyclerView.LayoutManager createWidget();

    /**
     * The width given here may differ from preferredWidth used by createWidget.
     */
    public abstract RecyclerView.ItemDecoration getItemDecorator(int width);

    public abstract ViewGroup.LayoutParams getScrollableSize();

    public float getPreferredWidth() {
        return preferredWidth;
    }

    public void setPreferredWidth(float preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    protected float preferredWidth;

    /**
     * Item count, which subclasses use to size the scrollable area; it must be set before
     * getScrollableSize is called.
     */
    public int dataLength;

    /**
     * Display density of the device.
     */
    protected float density = Ixlera.getApplicationContext().getResources().getDisplayMetrics().density;

    /**
     * Default card view dimensions.
     */
    private final ViewGroup.LayoutParams defaultCardViewSize = new ViewGroup.LayoutParams((int) (160 * density),
            (int) (260 * density));

    /**
     * Horizontal spacing between cards.
     */
    public int cardViewHorizontalSpacing = 0;

    /**
     * The card background color.
     */
    public int cardViewBackgroundColor = defaultCardBackgroundColor;

    /**
     * The card dimensions.
     */
    public ViewGroup.LayoutParams cardViewSize = defaultCardViewSize;

    /**
     * Width and height are stored as given, with no density scaling, unlike the 160 x 260 default.
     */
    public void setCardViewSize(int width, int height) {
        cardViewSize = new ViewGroup.LayoutParams(width, height);
    }

}
