package app.transform;

import app.image.ImageRequest;
import app.resource.Resource;

/**
 * Maps one resource to another for a given image request.
 */
public interface ResourceTransform {

    Resource transform(Resource resource, ImageRequest imageRequest);
}
