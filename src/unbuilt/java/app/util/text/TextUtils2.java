/*
 * Groups stateless static helpers: decimal normalization, integer and long sums, immutable one-
 * and two-element collections, and string building around exceptions, fragments and key templates.
 * It also holds compare-and-set retry loops, logging pass-throughs, and mappings from small
 * integer codes to load-source and stage names. The helpers keep no state of their own.
 */
package app.util.text;

import androidx.fragment.app.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.concurrent.StateMarker;
import app.flow.CollectorState;
import app.flow.FlowCollectorImpl;
import app.list.ListEntry;
import app.logging.LogHelper;
import app.text.DescribedValue;

import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.measurement.internal.zzic;
import com.google.crypto.tink.internal.ProtoParametersSerialization;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import unnamed.Utils;

public abstract class TextUtils2 {
    /**
     * Zero at any scale, e.g. 0.000, becomes plain 0 with scale 0. Other values lose trailing
     * zeros, so 1.500 gives 1.5 and 100 gives 1E+2.
     */
    public static BigDecimal normalizeDecimal(BigDecimal decimal) {
        return decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();
    }

    /**
     * Adds first and second to whatever zzlm.zzz returns for value.
     */
    public static int sumWithZzlm(int value, int first, int second) {
        return zzlm.zzz(value) + first + second;
    }

    /**
     * Returns an unmodifiable one-element list; a null entry throws NullPointerException.
     */
    public static List singletonList(ListEntry entry) {
        Object[] elements = {entry};
        ArrayList list = new ArrayList(1);
        Object element = elements[0];
        Objects.requireNonNull(element);
        list.add(element);
        return Collections.unmodifiableList(list);
    }

    public static int sumFourInts(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Uses plain long arithmetic, so an overflow wraps without any error.
     */
    public static long mulAddLongs(long factor, long multiplier, long first, long second) {
        return (factor * multiplier) + first + second;
    }

    /**
     * zzh.zza runs with the command's name, size and list before the read. An out-of-range index
     * still throws from list.get.
     */
    public static Object getListItem(zzbk command, int size, List list, int index) {
        zzh.zza(command.name(), size, list);
        return list.get(index);
    }

    /**
     * indexOf returns -1 when the character is absent. With startOffset 1 the whole string is then
     * returned. For "key=val" with '=' at index 3 the result is "val".
     */
    public static String substringAfterIndex(int charIndex, int startOffset, String source) {
        return source.substring(source.indexOf(charIndex) + startOffset);
    }

    /**
     * The builder keeps the appended label, and the returned string is its full contents.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * Returns the builder's full contents after appending the key template's type URL.
     */
    public static String appendTypeUrl(ProtoParametersSerialization serialization, StringBuilder sb) {
        sb.append(serialization.getKeyTemplate().getTypeUrl());
        return sb.toString();
    }

    /**
     * Keeps first before second. A null in either slot throws NullPointerException before the list
     * is wrapped.
     */
    public static List pairList(ListEntry first, ListEntry second) {
        Object[] elements = {first, second};
        ArrayList list = new ArrayList(2);
        for (int i = 0; i < 2; i++) {
            Object element = elements[i];
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Always throws, whatever the argument.
     */
    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Returns an unmodifiable set; a null value throws NullPointerException.
     */
    public static Set singletonSet(String value) {
        Object[] elements = {value};
        HashSet set = new HashSet(1);
        Object element = elements[0];
        Objects.requireNonNull(element);
        if (!set.add(element)) {
            throw new IllegalArgumentException(Utils.concatObjectString(element, "duplicate element: "));
        }
        return Collections.unmodifiableSet(set);
    }

    /**
     * A null value appends the text "null" rather than failing.
     */
    public static String concatWithObject(String prefix, DescribedValue value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * A null message appends the text "null".
     */
    public static String appendExceptionMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    /**
     * Retries only while the field still holds expected, so a spurious CAS failure loops again.
     * Returns false once another thread has stored a different value.
     */
    public static boolean compareAndSetFirst(AtomicReferenceFieldUpdater updater, FlowCollectorImpl collector, StateMarker expected, CollectorState update) {
        while (!updater.compareAndSet(collector, expected, update)) {
            if (updater.get(collector) != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null fragment or suffix values are appended as the text "null".
     */
    public static String concatWithFragment(String prefix, g0_2 fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Same loop as compareAndSetFirst, but the new value is a StateMarker.
     */
    public static boolean compareAndSetSecond(AtomicReferenceFieldUpdater updater, FlowCollectorImpl collector, StateMarker expected, StateMarker update) {
        while (!updater.compareAndSet(collector, expected, update)) {
            if (updater.get(collector) != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes message to the logger reached through host.zzaV().zzb().
     */
    public static void logWarning(zzic host, String message) {
        host.zzaV().zzb().zza(message);
    }

    /**
     * Joins prefix and suffix into the message and logs it under tag.
     */
    public static void logWithPrefix(String prefix, String suffix, String tag) {
        LogHelper.log(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static String appendObjectAndString(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns normally only for null; any non-null list throws ClassCastException.
     */
    public static void checkNullList(List list) {
        if (list != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Compares case-sensitively with String.equals; a null typeUrl yields false.
     */
    public static boolean hasTypeUrl(ProtoParametersSerialization serialization, String typeUrl) {
        return serialization.getKeyTemplate().getTypeUrl().equals(typeUrl);
    }

    public static String concatWithException(String prefix, Exception exc) {
        return new StringBuilder(prefix).append(exc).toString();
    }

    /**
     * Passes message to the logger reached through host.zzaV().zze().
     */
    public static void logError(zzic host, String message) {
        host.zzaV().zze().zza(message);
    }

    /**
     * Maps codes 1 to 5 to source names. Any other code, including 0, returns the string "null",
     * not a null reference.
     */
    public static String loadedFromName(int source) {
        if (source == 1) {
            return "LOCAL";
        }
        if (source == 2) {
            return "REMOTE";
        }
        if (source == 3) {
            return "DATA_DISK_CACHE";
        }
        if (source == 4) {
            return "RESOURCE_DISK_CACHE";
        }
        return source != 5 ? "null" : "MEMORY_CACHE";
    }

    /**
     * Maps codes 1 to 6 to stage names. Anything else returns the string "null".
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
