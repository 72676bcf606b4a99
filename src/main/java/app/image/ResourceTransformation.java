package app.image;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Being a key, a transformation's identity must be reflected in equals, hashCode and its digest.
 */
public interface ResourceTransformation extends Key {

  /**
   * Transforms the given resource.
   *
   * @param context The context.
   * @param resource The resource to transform.
   * @param outWidth The requested width.
   * @param outHeight The requested height.
   */
  public Resource transform(Context context, Resource resource,
                            int outWidth, int outHeight);
}
