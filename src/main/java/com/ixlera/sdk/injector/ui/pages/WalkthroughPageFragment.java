/*
 * Builds a page view in code. A subclass's newInstance passes the page to withPage, which puts it
 * in the arguments bundle. onCreateView reads it back through getPage and stacks, in one vertical
 * column, the background colour, a TextView for each entry of the subclass's texts, and then the
 * button. Keeping the page in the arguments rather than in a field means that a fragment the
 * system recreates still finds its page.
 */
package com.ixlera.sdk.injector.ui.pages;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixlera.sdk.injector.net.model.inject.model.Button;
import com.ixlera.sdk.injector.net.model.inject.model.Text;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;

/**
 * Shows one walkthrough or banner page: its background colour, its texts and, when enabled, its button label.
 */
public abstract class WalkthroughPageFragment<T extends BasePage> extends Fragment {

    static final String ARG_PAGE = "page";

    static <F extends WalkthroughPageFragment<?>> F withPage(F fragment, BasePage page) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    protected T getPage() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // every page fragment has to be made through its newInstance.
        return (T) requireArguments().getParcelable(ARG_PAGE);
    }

    /** The page's texts, top to bottom; an image page without text gives none. */
    protected abstract Text[] texts(T page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        T page = getPage();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (page.getBackground() != null && page.getBackground().getColor() != null) {
            // Color.parseColor reads forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on any other string, which fails the creation of the view.
            layout.setBackgroundColor(Color.parseColor(page.getBackground().getColor()));
        }
        for (Text text : texts(page)) {
            TextView view = new TextView(requireContext());
            view.setText(text.getText());
            if (text.getColor() != null) view.setTextColor(Color.parseColor(text.getColor()));
            // A size of zero or less keeps the TextView's default size; a positive value is taken
            // in scaled pixels, so 18 gives 18sp.
            if (text.getSize() > 0) view.setTextSize(text.getSize());
            layout.addView(view);
        }
        Button button = page.getButton();
        // The button appears only when the page has one and it is enabled, and it always comes
        // after all the texts.
        if (button != null && button.isEnabled()) {
            android.widget.Button view = new android.widget.Button(requireContext());
            view.setText(button.getText());
            layout.addView(view);
        }
        return layout;
    }
}
