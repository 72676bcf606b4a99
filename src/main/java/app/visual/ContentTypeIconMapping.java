/*
 * Builds, once at class initialization, the public iconByType map from every APIVisualContentType
 * entry to the ImageVisualStyle shown for it, keeping the entries' iteration order.
 */
package app.visual;

import com.valvotra.api.model.APIVisualContentType;

import java.util.LinkedHashMap;

import app.lazy2.IllegalArgumentFailure;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.media2.ImageVisualStyle;

public abstract class ContentTypeIconMapping {
    public static final LinkedHashMap iconByType;
    static {
        Iterable entries = APIVisualContentType.getEntries();
        int capacity;
        // Sizes the map from the entry count (10 if the count is unknown) through mapCapacity, and
        // never below 16.
        LinkedHashMap map = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10))) < 16 ? 16 : capacity);
        for (Object element : entries) {
            APIVisualContentType it = (APIVisualContentType) element;
            map.put(element, switch (it) {
                // An unknown type is drawn with the packshot style, the same as PACKSHOT.
                case UNKNOWN_TYPE -> ImageVisualStyle.PACKSHOT;
                case PACKSHOT -> ImageVisualStyle.PACKSHOT;
                case HUMAN -> ImageVisualStyle.HUMAN;
                case LOGO -> ImageVisualStyle.LOGO;
                case FLAG -> ImageVisualStyle.FLAG;
                // Any entry without a case here throws during class initialization.
                default -> throw new IllegalArgumentFailure(0);
            });
        }
        iconByType = map;
    }
}
