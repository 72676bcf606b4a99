/*
 * Declares an abstract Android FrameLayout that also implements the KlarnaComponent contract,
 * leaving all behaviour to subclasses. Callers configure an instance through paired setters and
 * getters for category, environment, event handler, logging level, region, resource endpoint,
 * return URL and theme. They also read the product set and query isAvailable, isLoaded and
 * paymentView for state. Properties marked nullable may stay unset. Logging level, products,
 * resource endpoint and theme are annotated non-null, so a subclass must hold a value for each
 * from construction on.
 */
package app.klarna.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaEventHandler;
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint;
import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class KlarnaComponentView extends FrameLayout implements KlarnaComponent {
    /**
     * Only the context-plus-attributes constructor exists, which is the form the layout inflater
     * calls for views declared in XML, so subclasses must forward both arguments.
     */
    public KlarnaComponentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Nullable
    public abstract String getCategory();

    @Nullable
    public abstract KlarnaEnvironment getEnvironment();

    @Nullable
    public abstract KlarnaEventHandler getEventHandler();

    @NotNull
    public abstract KlarnaLoggingLevel getLoggingLevel();

    /**
     * Returns a raw Set, so element types go unchecked at compile time and readers must cast each
     * element.
     */
    @NotNull
    public abstract Set getProducts();

    @Nullable
    public abstract KlarnaRegion getRegion();

    @NotNull
    public abstract KlarnaResourceEndpoint getResourceEndpoint();

    @Nullable
    public abstract String getReturnURL();

    @NotNull
    public abstract KlarnaTheme getTheme();

    public abstract boolean isAvailable();

    public abstract boolean isLoaded();

    public abstract KlarnaPaymentView paymentView();

    public abstract void setCategory(@Nullable String str);

    public abstract void setEnvironment(@Nullable KlarnaEnvironment klarnaEnvironment);

    public abstract void setEventHandler(@Nullable KlarnaEventHandler klarnaEventHandler);

    public abstract void setLoggingLevel(@NotNull KlarnaLoggingLevel klarnaLoggingLevel);

    public abstract void setRegion(@Nullable KlarnaRegion klarnaRegion);

    public abstract void setResourceEndpoint(@NotNull KlarnaResourceEndpoint klarnaResourceEndpoint);

    public abstract void setReturnURL(@Nullable String str);

    public abstract void setTheme(@NotNull KlarnaTheme klarnaTheme);
}
