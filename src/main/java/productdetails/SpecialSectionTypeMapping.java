/*
 * Builds, at class load, an insertion-ordered map from every APIProductDetailsSpecialSectionType
 * entry to a SpecialSectionType. It translates each entry through the case numbers in
 * SpecialSectionTypeSwitchMap.
 */
package productdetails;

import com.valvotra.api.model.APIProductDetailsSpecialSectionType;

import app.base.SpecialSectionType;

import app.lazy2.IllegalArgumentFailure;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class SpecialSectionTypeMapping {
   /**
    * Maps each section type to its SpecialSectionType; UNKNOWN_TYPE maps to a null value, not to an
    * absent key.
    */
   public static final LinkedHashMap sectionTypeMap;

   static {
      Iterable entries = APIProductDetailsSpecialSectionType.getEntries();
      // The capacity comes from the entry count, or 10 if the size is unknown, and is then raised
      // to at least 16. For example, 3 entries give 3/0.75+1 = 5, which becomes 16.
      int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
      int capacity = mapCapacity;
      if (mapCapacity < 16) {
         capacity = 16;
      }

      LinkedHashMap destination = new LinkedHashMap(capacity);
      Iterator iterator = entries.iterator();

      while (iterator.hasNext()) {
         APIProductDetailsSpecialSectionType type = (APIProductDetailsSpecialSectionType) iterator.next();
         SpecialSectionType step;
         switch (SpecialSectionTypeSwitchMap.$SwitchMap$com$valvotra$api$model$APIProductDetailsSpecialSectionType[type.ordinal()]) {
            case 1:
               step = SpecialSectionType.SIZE_AND_FIT;
               break;
            case 2:
               step = SpecialSectionType.SHOW_MORE;
               break;
            case 3:
               step = null;
               break;
            default:
               // An entry whose switch-map slot is 0 throws here, which fails class
               // initialisation, so every entry must have a case number.
               throw new IllegalArgumentFailure(0);
         }

         destination.put(type, step);
      }

      sectionTypeMap = destination;
   }
}
