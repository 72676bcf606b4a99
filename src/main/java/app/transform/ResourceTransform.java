/*
 * Contract for turning one Glide Resource into another, given request Options.
 */
package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransform {

    Resource transform(Resource resource, Options imageRequest);
}
