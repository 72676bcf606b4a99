package com.ixlera.sdk;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.crash.CrashEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports an uncaught crash as an event, then hands it on to the handler that was the default when
 * this object was built.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        String culprit = stringWriter.toString();
        printWriter.close();
        StackTraceElement[] stacktrace = e.getStackTrace();

        String cause;

        // The cause is the text before the first colon, usually the exception class. With no
        // colon, indexOf gives -1 and substring throws.
        int colonCut = culprit.indexOf(":");
        cause = culprit.substring(0, Math.min(culprit.length(), colonCut));


        Tracker.send(new CrashEvent(cause, new TrackerParams.Builder()
                .add("exception", cause)
                .add("stacktrace", culprit)
                .add("cause", stacktrace[1])
                .add("isRooted", RootChecker.isRooted())
                .build()));

        // Called after the event is sent; if no default handler existed at construction, this
        // throws NullPointerException.
        defaultHandler.uncaughtException(t, e);
    }

}
