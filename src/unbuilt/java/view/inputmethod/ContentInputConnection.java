/*
 * Intercepts rich content committed by an input method and sends it through ContentCommitter to
 * the view held by the listener, falling back to the wrapped connection when that route does not
 * handle it. The content info is wrapped twice in TypedWrapper, and its description and URI are
 * read back to form a ClipData. That ClipData goes into a content-info builder chosen by platform
 * level. When the read-permission flag is set, the permission is requested first and the content
 * info is added to a copy of the extras.
 */
package view.inputmethod;

import app.callback2.CallbackAdapter;
import app.signin.TypedWrapper;
import app.view.insets.ContentCommitter;
import app.view.insets.ContentInfoBuilder;
import app.view.insets.LegacyContentInfoBuilder;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.d0_2;

import io.sentry.android.core.SentryLogcatAdapter;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final CallbackAdapter listener;

    public ContentInputConnection(InputConnection inputConnection, CallbackAdapter listener) {
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TypedWrapper typedWrapper = null;
        if (inputContentInfo != null) {
            typedWrapper = new TypedWrapper(new TypedWrapper(inputContentInfo, 13), 14);
        }
        d0_2 view = (d0_2) this.listener.target;
        // the outer wrapper's value is the inner wrapper, whose value is the content info
        Bundle bundle;
        // Bit 1 is the platform's grant-read-URI-permission flag, and the permission has to be
        // requested before the content URI is used.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((TypedWrapper) typedWrapper.value).value).requestPermission();
            } catch (Exception e5) {
                SentryLogcatAdapter.e("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e5);
                // If the request fails, the error is logged and the unchanged call goes to the
                // wrapped connection.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo permittedInfo = (InputContentInfo) ((TypedWrapper) typedWrapper.value).value;
            // Copies opts so the caller's bundle is not modified; a null opts gets a fresh empty
            // bundle.
            bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", permittedInfo);
        } else {
            bundle = opts;
        }
        InputContentInfo inputContentInfo2 = (InputContentInfo) ((TypedWrapper) typedWrapper.value).value;
        ClipData clipData2 = new ClipData(inputContentInfo2.getDescription(), new ClipData.Item(inputContentInfo2.getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // API 31 and above use a TypedWrapper builder, while older levels fill the clip and source
        // fields of a LegacyContentInfoBuilder directly; both pass 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new TypedWrapper(clipData2, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder(0);
            contentInfoBuilder = legacyBuilder;
            legacyBuilder.clip = clipData2;
            legacyBuilder.source = 2;
        }
        contentInfoBuilder.setLinkUri(inputContentInfo2.getLinkUri());
        contentInfoBuilder.setExtras(bundle);
        // A null result from ContentCommitter.commit counts as handled and returns true; any other
        // result sends the original arguments to the wrapped connection.
        if (ContentCommitter.commit(view, contentInfoBuilder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
