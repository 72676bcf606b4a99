/*
 * Collects the settings of an image request and turns them into an ImageResult in build. A builder
 * starts either empty for a context or from an existing result. From an existing result it copies
 * the explicitly set options apart from the ones already resolved, so they can be resolved again.
 * In build, each unset value falls back to the defaults object. Lifecycle, renderer and scale are
 * resolved from the context when needed, and the resolved values of a source result are reused
 * only when the context is the same instance.
 */
package image.result;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.ParametersWrapper;

import app.collections.EmptyItems;
import app.collections.MapBuilders;
import app.dimension.ContextImageSizeProvider;
import app.dimension.ImageScale;
import app.dimension.Renderer;
import app.dimension.SizeResolver;
import app.dimension.ViewRenderer;

import coroutines.Dispatcher;

import effects.ImageEffect;

import http.Headers;
import http.HeadersBuilder;

import image.loader.RequestDefaults;
import image.loader.RequestUtils;

import java.util.LinkedHashMap;
import java.util.List;

import rendering.PriceRendering;

import targets.AdditionalPriceDataViewEntity;

public final class ImageRequestBuilder {
    public final boolean allowHardware;
    /**
     * Holds an explicit hardware-bitmap choice; null means build takes allowHardware from the
     * defaults.
     */
    public Boolean allowHardwareOverride;
    public final boolean allowRgb565;
    /**
     * Supplies the fallback bitmap config, size resolver, effect, cache policies and dispatchers.
     * build dereferences it without a null check, so it must be non-null when build runs.
     */
    public CmsMenuListItem defaults;
    public Object data;
    public AdditionalPriceDataViewEntity target;
    public SizeResolver sizeResolver;
    /**
     * Passed to the result as it is, with no fallback.
     */
    public final List transformations;
    public final Context context;
    public final HeadersBuilder headers;
    public final LinkedHashMap tags;
    public final ParametersWrapper parametersWrapper;
    /**
     * renderer and imageScale hold values set explicitly on this builder. renderer2 and
     * imageScale2 hold values already resolved for a same-context source result, and build checks
     * them only as a second choice.
     */
    public Renderer renderer;
    public ImageScale imageScale;
    /**
     * Stays null until build resolves it, unless it was carried over from a same-context source
     * result.
     */
    public Lifecycle lifecycle;
    public Renderer renderer2;
    public ImageScale imageScale2;

    public ImageRequestBuilder(ImageResult imageResult, Context context) {
        this.context = context;
        this.defaults = imageResult.defaults;
        this.data = imageResult.data;
        this.target = imageResult.target;
        // defined holds only the options that were set explicitly on the source, so options left
        // unset there stay unset here and fall back to the current defaults again in build.
        DefinedOptions definedOptions = imageResult.defined;
        this.sizeResolver = definedOptions.sizeResolver;
        this.transformations = imageResult.transformations;
        // Headers, tags and parameters are kept in builder or map form and turned back into
        // Headers, Tags and Parameters2 in build.
        this.headers = imageResult.headers.newBuilder();
        this.tags = MapBuilders.toMutableMap(imageResult.tags.entries);
        this.allowHardware = imageResult.allowHardware;
        this.allowHardwareOverride = definedOptions.allowHardware;
        this.allowRgb565 = imageResult.allowRgb565;
        Parameters2 parameters2 = imageResult.parameters;
        // getClass() only forces a NullPointerException when the source parameters are null,
        // before they are wrapped.
        parameters2.getClass();
        this.parametersWrapper = new ParametersWrapper(parameters2);
        this.renderer = definedOptions.renderer;
        this.imageScale = definedOptions.imageScale;
        // Resolved lifecycle, renderer and scale depend on the context, so they carry over only
        // when the new context is the very same instance. Otherwise they are cleared and build
        // resolves them again for the new context.
        if (imageResult.context == context) {
            this.lifecycle = imageResult.lifecycle;
            this.renderer2 = imageResult.renderer;
            this.imageScale2 = imageResult.imageScale;
        } else {
            this.lifecycle = null;
            this.renderer2 = null;
            this.imageScale2 = null;
        }
    }

    /**
     * Starts from the shared empty defaults with hardware and RGB565 both allowed. Those two flags
     * are final, so they stay true for builders made here. Headers, tags and parameters start
     * null, and build replaces them with empty values.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = RequestDefaults.emptyTracker;
        this.data = null;
        this.target = null;
        this.sizeResolver = null;
        this.transformations = EmptyItems.INSTANCE;
        this.headers = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowHardwareOverride = null;
        this.allowRgb565 = true;
        this.parametersWrapper = null;
        this.renderer = null;
        this.imageScale = null;
        this.lifecycle = null;
        this.renderer2 = null;
        this.imageScale2 = null;
    }

    /**
     * Resolves each value from this builder first and from the defaults second, then passes
     * everything, together with a DefinedOptions record of the explicit choices, to a new
     * ImageResult.
     */
    public final ImageResult build() {
        Headers h;
        Headers headers;
        Tags tags;
        Renderer renderer;
        Parameters2 parameters2;
        Object obj = this.data;
        // Null data becomes the NullRequestData singleton, so the result never holds null data.
        // For example, a builder made from a context alone yields NullRequestData.
        if (obj == null) {
            obj = NullRequestData.INSTANCE;
        }
        Object obj2 = obj;
        AdditionalPriceDataViewEntity additionalPriceDataViewEntity = this.target;
        CmsMenuListItem cmsMenuListItem = this.defaults;
        // Bitmap config and effect always come from the defaults, because this builder has no
        // field to override them.
        Bitmap.Config config = cmsMenuListItem.bitmapConfig;
        SizeResolver sizeResolver = this.sizeResolver;
        if (sizeResolver == null) {
            sizeResolver = cmsMenuListItem.sizeResolver;
        }
        SizeResolver sizeResolver2 = sizeResolver;
        ImageEffect effect = cmsMenuListItem.effect;
        HeadersBuilder headersBuilder = this.headers;
        if (headersBuilder != null) {
            h = headersBuilder.build();
        } else {
            h = null;
        }
        // A missing headers builder, as with the context-only constructor, leads to the shared
        // empty headers.
        if (h == null) {
            headers = RequestUtils.emptyHeaders;
        } else {
            Bitmap.Config[] bitmapConfigs = RequestUtils.bitmapConfigs;
            headers = h;
        }
        LinkedHashMap linkedHashMap = this.tags;
        if (linkedHashMap != null) {
            tags = new Tags(PriceRendering.toMap(linkedHashMap));
        } else {
            tags = null;
        }
        // Missing tags become Tags.EMPTY in the same way.
        Tags tags2 = tags == null ? Tags.EMPTY : tags;
        Boolean bool = this.allowHardwareOverride;
        // An explicit override wins: with an override of FALSE and defaults that allow hardware,
        // the result is false. A null override takes the defaults' value. The builder's own
        // allowHardware is still passed unchanged as a separate argument.
        boolean booleanValue = bool != null ? bool.booleanValue() : this.defaults.allowHardware;
        this.defaults.getClass();
        CmsMenuListItem defaults = this.defaults;
        // Cache policies and the four dispatchers always come from the defaults.
        RequestPolicy memoryPolicy = defaults.memoryPolicy;
        RequestPolicy diskPolicy = defaults.diskPolicy;
        RequestPolicy networkPolicy = defaults.networkPolicy;
        Dispatcher interceptorDispatcher = defaults.interceptorDispatcher;
        Dispatcher fetcherDispatcher = defaults.fetcherDispatcher;
        Dispatcher decoderDispatcher = defaults.decoderDispatcher;
        Dispatcher transformationDispatcher = defaults.transformationDispatcher;
        Lifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        if (lifecycle == null) {
            // Look for a lifecycle owner through the context wrappers, falling back to the global lifecycle.
            Context context2 = context;
            // Each pass either stops at a LifecycleOwner or unwraps one ContextWrapper layer. For
            // example, an activity wrapped once resolves after one unwrap. A context that is
            // neither ends the loop with a null lifecycle.
            while (true) {
                if (context2 instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context2).getLifecycle();
                } else {
                    if (context2 instanceof ContextWrapper) {
                        context2 = ((ContextWrapper) context2).getBaseContext();
                        continue;
                    }
                    lifecycle = null;
                }
                // An owner that reports a null lifecycle also ends up on GlobalLifecycle.
                if (lifecycle == null) {
                    lifecycle = GlobalLifecycle.INSTANCE;
                }
                break;
            }
        }
        // Renderer order: the explicitly set renderer first, then the one carried over from a
        // same-context source, then a new ContextImageSizeProvider for this builder's context.
        Renderer renderer2 = this.renderer;
        if (renderer2 == null) {
            Renderer renderer3 = this.renderer2;
            if (renderer3 == null) {
                renderer3 = new ContextImageSizeProvider(context);
            }
            renderer = renderer3;
        } else {
            renderer = renderer2;
        }
        ImageScale imageScale = this.imageScale;
        // Scale follows the same order: explicit first, then carried over, and when both are null
        // the scale is FIT.
        if (imageScale == null && (imageScale = this.imageScale2) == null) {
            if (renderer2 instanceof ViewRenderer) {
                ViewRenderer viewRenderer = (ViewRenderer) renderer2;
            }
            imageScale = ImageScale.FIT;
        }
        ImageScale imageScale3 = imageScale;
        // Parameters are rebuilt from the wrapper's entries, or become Parameters2.EMPTY when no
        // wrapper exists.
        ParametersWrapper parametersWrapper = this.parametersWrapper;
        if (parametersWrapper != null) {
            parameters2 = new Parameters2(PriceRendering.toMap(parametersWrapper.entries));
        } else {
            parameters2 = null;
        }
        if (parameters2 == null) {
            parameters2 = Parameters2.EMPTY;
        }
        // Records only the values set explicitly on this builder, not the resolved ones, so a
        // builder later made from this result starts from the same explicit choices.
        DefinedOptions definedOptions = new DefinedOptions(this.renderer, this.imageScale, this.sizeResolver, this.allowHardwareOverride);
        CmsMenuListItem defaults2 = this.defaults;
        // The literal false goes in the slot between the resolved hardware flag and allowRgb565,
        // because this builder has no field for that slot.
        return new ImageResult(context, obj2, additionalPriceDataViewEntity, config, sizeResolver2, this.transformations, effect, headers, tags2, this.allowHardware, booleanValue, false, this.allowRgb565, memoryPolicy, diskPolicy, networkPolicy, interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, lifecycle, renderer, imageScale3, parameters2, definedOptions, defaults2);
    }
}
