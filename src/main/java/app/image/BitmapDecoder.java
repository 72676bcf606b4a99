/*
 * Extends the resource-encoding contract with an order value computed from load options.
 */
package app.image;

import com.bumptech.glide.load.Options;

public interface BitmapDecoder extends ResourceEncoder {
    int getOrder(Options options);
}
