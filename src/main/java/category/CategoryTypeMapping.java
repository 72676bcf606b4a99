/*
 * Builds a lookup table once, at class load, from every API client category type to the app's own
 * CategoryType. Entries keep the enum's declaration order. WOMEN, MEN and KIDS map to WOMAN, MAN
 * and KID, and UNKNOWN_TYPE maps to null.
 */
package category;

import com.valvotra.api.model.APIClientCategoryType;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.lazy2.IllegalArgumentFailure;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class CategoryTypeMapping {

    public static final LinkedHashMap categoryMarkets;

    static {
        final Iterable<APIClientCategoryType> aPIClientCategoryType = APIClientCategoryType.getEntries();
        int size;
        size = 10;
        int capacity;
        // The capacity comes from the entry count through mapCapacity and is floored at 16, so a
        // small enum still gets a table of 16.
        final LinkedHashMap linkedHashMap = new LinkedHashMap((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(aPIClientCategoryType, size))) < 16 ? 16 : capacity);
        final Iterator iterator = aPIClientCategoryType.iterator();
        while (iterator.hasNext()) {
            final Object obj = iterator.next();
            final APIClientCategoryType clientType = (APIClientCategoryType) obj;
            CategoryType categoryType;
            switch (clientType) {
                case WOMEN:
                    categoryType = CategoryType.WOMAN;
                    break;
                case MEN:
                    categoryType = CategoryType.MAN;
                    break;
                case KIDS:
                    categoryType = CategoryType.KID;
                    break;
                // UNKNOWN_TYPE is stored with a null value, so get returns null both for it and
                // for a missing key; only containsKey tells them apart.
                case UNKNOWN_TYPE:
                    categoryType = null;
                    break;
                // Any constant not listed above makes the static initializer throw, which fails
                // class loading.
                default:
                    IllegalArgumentFailure illegalArgumentFailure2;
                    illegalArgumentFailure2 = new IllegalArgumentFailure(0);
                    throw illegalArgumentFailure2;
            }
            linkedHashMap.put(obj, categoryType);
        }
        categoryMarkets = linkedHashMap;
    }
}
