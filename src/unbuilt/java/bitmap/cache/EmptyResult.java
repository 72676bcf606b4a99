package bitmap.cache;

import app.filters.ImageSourceKind;

public final class EmptyResult extends ImageSourceKind {
}
