/*
 * Implements many unrelated callback interfaces in one stateless class. Each override stands
 * alone, and no override uses a field or calls another. The overrides check path entries against
 * ".class", divide two floats packed in longs, and decode a JSON config with error reporting.
 * Others query MediaCodecList, slice arrays, make SHA-256 digest holders, clear pooled lists, wait
 * on native-library unpack locks, build a loader and rethrow storage failures unchecked. Both
 * constructors do nothing, so any instance behaves like any other.
 */
package app.assets;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import app.assets3.AssetData;
import app.assets3.Precondition;
import app.callback2.CheckoutUseCaseFactory;
import app.callbacks3.BuilderDelegate;
import app.config.model.ConfigFile;
import app.events4.EventAdapter;
import app.glide.lifecycle.AnimateStartStep;
import app.lambdas.ButtonVariantProvider;
import app.result.DefaultConfigs;
import app.sdk.util.ActivityLogger;
import app.ui.product.AnimateOffsetStep;
import app.ui.product.PathEntry;

import bytecode.ClassInfo;

import com.facebook.soloader.e0_2;
import com.facebook.soloader.w_2;
import com.facebook.soloader.x_2;
import com.facebook.soloader.y_2;

import errors.fields.DecodeException;

import imaging.ImageRequest;

import io.sentry.android.core.z0_2;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import kotlin.text.u_2;

import loaders.AccountMenuSectionType;
import loaders.AnimateYStep;
import loaders.ApiClientProvider;
import loaders.ProductDataSource;
import loaders.UrlSource;

import naming.CityComponentType;

import payload.AnalyticsEventFactory;

import pool.Consumer;
import pool.Factory;

import recovery.AdditionalPriceDataViewEntity;

import storage.StorageCorruptionException;

public final class AgreementStyle implements CheckoutUseCaseFactory,
        androidx.datastore.preferences.protobuf.g_2, ButtonVariantProvider,
        Factory, AccountMenuSectionType, CityComponentType,
        AdditionalPriceDataViewEntity, EventAdapter, AnimateStartStep, storage.CmsMenuListItem, Consumer,
        kotlin.coroutines.g_2 {

    public AgreementStyle(int value) {
    }

    public AgreementStyle() {
    }

    public static final boolean isNonClassPath(PathEntry entry) {
        AnimateOffsetStep path = entry.bytes;
        // Keeps only the last path segment; the alternate separator is tried only when the primary
        // one is absent.
        int lastSeparator = AnimateOffsetStep.lastIndexOf(path, pathutil.CmsMenuListItem.SEPARATOR);
        if (lastSeparator == -1) {
            lastSeparator = AnimateOffsetStep.lastIndexOf(path, pathutil.CmsMenuListItem.ALT_SEPARATOR);
        }
        if (lastSeparator != -1) {
            path = AnimateOffsetStep.substring(path, lastSeparator + 1, 0, 2);
        } else if (entry.volume() != null && path.size() == 2) {
            path = AnimateOffsetStep.EMPTY;
        }
        return !u_2.j(path.asString(), ".class", true);
    }

    @Override
    public long scaleFactor(long xField, long yField) {
        // Only the low 32 bits of each argument are read as a float; the high bits are ignored.
        float x = Float.intBitsToFloat((int) (xField & 0x00000000ffffffffL));
        float y = Float.intBitsToFloat((int) (yField & 0x00000000ffffffffL));
        // The quotient is y over x; an x of 0 gives infinity or NaN under float rules.
        float result = y / x;
        long resultBits = Float.floatToRawIntBits(result);
        // Puts the quotient's bits in both halves; the mask stops the sign bit of a negative float
        // from spreading into the high half. Example: x 2f and y 1f give 0.5f, bits 0x3F000000, so
        // the result is 0x3F0000003F000000.
        return (resultBits << 32) | (resultBits & 0x00000000ffffffffL);
    }

    @Override
    public Object process(String json, BuilderDelegate callback) {
        // A null string skips decoding and returns null, with no log and no callback.
        if (json != null) {
            try {
                app.serialization2.CmsMenuListItem config = DefaultConfigs.getConfig();
                return config.decode(json, ConfigFile.Companion.serializer());
            } catch (DecodeException e) {
                // Only DecodeException is caught: it is logged with its message, and the method
                // then returns null; any other exception propagates.
                ActivityLogger.logError(
                        String.format(
                                "Failed to parse klarna_msdk_config.json, error: %s", e.getMessage()),
                        null, 6, this);
                // The callback is optional; when present it gets a "failedToParseConfig" error
                // event carrying the same message.
                if (callback != null) {
                    callback.configure(
                            AnalyticsEventFactory.createError(
                                    "failedToParseConfig",
                                    String.format(
                                            "Failed to parse klarna_msdk_config.json, error: %s",
                                            e.getMessage())));
                }
            }
        }
        return null;
    }

    @Override
    public MediaCodecInfo codecInfoAt(int index) {
        // Valid indices run from 0 to codecCount() minus one.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public byte[] copyFrom(byte[] src, int srcPos, int length) {
        // Returns a new array of length elements starting at srcPos; copyOfRange pads with zeros
        // past the end of src and throws when srcPos is out of range or length is negative.
        return Arrays.copyOfRange(src, srcPos, srcPos + length);
    }

    @Override
    public Object create() {
        try {
            // Each call wraps a separate SHA-256 MessageDigest; a missing algorithm surfaces as an
            // unchecked RuntimeException.
            return new ImageRequest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * Clears the pooled object in place; it must be a List, or the cast throws ClassCastException.
     */
    @Override
    public void reset(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public boolean recover(UnsatisfiedLinkError error, x_2[] sources) {
        // Only a w_2 error adds its a field to the log message; other errors are logged without
        // it.
        String abi = error instanceof w_2 ? ((w_2) error).a : null;
        StringBuilder sb = new StringBuilder();
        sb.append("Waiting on SoSources due to ");
        sb.append(error);
        sb.append(abi == null ? "" : ", retrying for specific library " + abi);
        z0_2.b("SoLoader", sb.toString());
        // Sources that are not e0_2 are skipped; each e0_2 source is waited on in array order, so
        // the call can block once per source.
        for (x_2 source : sources) {
            if (source instanceof e0_2) {
                com.facebook.soloader.e_2 unpacking = (e0_2) source;
                z0_2.b("SoLoader", "Waiting on SoSource " + source.b());
                File file = unpacking.a;
                // The lock file is dso_lock inside the source's directory field a.
                File file2 = new File(file, "dso_lock");
                try {
                    // Acquiring and releasing the lock waits for a running unpack to finish
                    y_2.d(file, file2).close();
                } catch (Exception e2) {
                    // A lock failure is logged, and the loop moves on to the next source.
                    z0_2.c("fb-UnpackingSoSource", "Encountered exception during wait for unpacking trying to acquire file lock for " + unpacking.getClass().getName() + " (" + file + "): ", e2);
                }
            }
        }
        // Returns true in every case, even when no source was waited on or lock errors were
        // logged.
        return true;
    }

    @Override
    public boolean isFeatureRequired(String name, String mime, MediaCodecInfo.CodecCapabilities caps) {
        // Only secure-playback with mime video/avc counts as required; caps is not consulted.
        return "secure-playback".equals(name) && "video/avc".equals(mime);
    }

    @Override
    public boolean isFeatureSupported(String name, MediaCodecInfo.CodecCapabilities caps) {
        // Reports every feature as unsupported, whatever the arguments.
        return false;
    }

    @Override
    public int codecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public AssetData adapt(Precondition metadata) {
        ConfigFile configFile = (ConfigFile) (Object) metadata;
        throw null;
    }

    @Override
    public AnimateYStep createLoader(ProductDataSource productDataSource) {
        // Each call wraps the data source's UrlSource to InputStream builder in a new
        // ApiClientProvider.
        return new ApiClientProvider(productDataSource.build(UrlSource.class, InputStream.class), 1);
    }

    @Override
    public Object handleFailure(StorageCorruptionException changeNotification) {
        try {
            // A null argument makes this throw raise NullPointerException, and that exception is
            // rethrown the same way.
            throw changeNotification;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this method never returns normally and the checked
            // exception escapes undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String auxiliaryName(ClassInfo annotatedClass,
            naming.CmsMenuListItem memberEntityName) {
        // Joins the class name, the literal $auxiliary$ and the member suffix; for example, Foo
        // and bar give Foo$auxiliary$bar.
        return annotatedClass.getName() + "$auxiliary$" + memberEntityName.suffix();
    }

    @Override
    public boolean listsSecureDecoders() {
        // Reports that the secure-decoder list is not used.
        return false;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable
        // propagates; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
