/*
 * A holder with two slots, payload and secondary, whose contents depend on which constructor ran.
 * The options are a HashSet of callbacks, a byte buffer with a DataOutputStream writer, parallel
 * int and float arrays, scroll connections with a map, or any pair of objects. failAll works only
 * on the HashSet form. keys needs payload to be a KeySource and secondary to be a p2_2.
 */
package app.media.metadata;

import androidx.compose.runtime.p2_2;

import app.ui.util.CommonUtilsKt;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.collections.CollectionUtils;

import app.widgets.ListNestedScrollConnection;

import app.slots.KeySource;

import app.drm.CmsMenuListItem;

public final class PendingCallbackSet implements KeySource {
    public final Object payload;
    public Object secondary;

    /**
     * An argument of 3 gives an empty HashSet for failAll. Any other value gives a
     * ByteArrayOutputStream with initial capacity 512, plus a DataOutputStream in secondary that
     * writes into it.
     */
    public PendingCallbackSet(int i) {
        switch (i) {
            case 3:
                this.payload = new HashSet();
                break;
            default:
                this.payload = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.payload);
                break;
        }
    }

    /**
     * The two ints are paired with float positions 0 and 1. The three-int form uses 0, 0.5 and 1.
     */
    public PendingCallbackSet(int i, int i2) {
        this.payload = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public PendingCallbackSet(int i, int i2, int i3) {
        this.payload = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public PendingCallbackSet(ListNestedScrollConnection[] connections) {
        this.payload = connections;
        this.secondary = new HashMap();
    }

    /**
     * The size comes from the first list. The second list must be at least that long and hold
     * Floats, or the loop throws.
     */
    public PendingCallbackSet(ArrayList arrayList, ArrayList arrayList2) {
        int size = arrayList.size();
        this.payload = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.payload)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    public PendingCallbackSet(Object obj, Object obj2) {
        this.payload = obj;
        this.secondary = obj2;
    }

    /**
     * The set is copied before it is cleared, so the loop walks a fixed snapshot.
     * ImmutableList.copyOf throws if the set holds null.
     */
    public final void failAll(Exception exc, boolean z) {
        this.secondary = null;
        HashSet set = (HashSet) this.payload;
        ImmutableList immutableListCopyOf = ImmutableList.copyOf(set);
        set.clear();
        Iterator it = immutableListCopyOf.iterator();
        while (it.hasNext()) {
            CmsMenuListItem cmsMenuListItem = (CmsMenuListItem) it.next();
            cmsMenuListItem.getClass();
            // A true flag passes 1 to onError, and false passes 3.
            cmsMenuListItem.onError(exc, z ? 1 : 3);
        }
    }

    @Override // app.slots.KeySource
    public final List keys(Integer num) {
        List baseKeys = ((KeySource) this.payload).keys(null);
        p2_2 reader = (p2_2) this.secondary;
        // A negative v returns the base keys unchanged. Otherwise the collected slot keys are
        // combined with the base keys through CollectionUtils.plus.
        int i = reader.v;
        return i < 0 ? baseKeys : CollectionUtils.plus((Collection) CommonUtilsKt.collectSlotKeys(reader, num, i, reader.D(reader.b, i)), (Iterable) baseKeys);
    }
}
