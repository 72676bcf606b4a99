/*
 * Uncaught-exception handler that sends a CrashEvent through Tracker with the printed stack trace,
 * a short cause and a rooted-device flag. It then passes the exception on to whatever handler was
 * the default when this object was built.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.crash.CrashEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter() {
        // Captured at construction and called at the end of uncaughtException, so the app's
        // earlier crash handling still runs after the event is sent.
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

        // The cause is the text before the first colon of the first trace line, usually the
        // exception class. With no colon there, the whole first line is the cause.
        int lineEnd = culprit.indexOf('\n');
        // For a first line reading java.lang.IllegalStateException: boom, the cause becomes
        // java.lang.IllegalStateException.
        String firstLine = (lineEnd < 0 ? culprit : culprit.substring(0, lineEnd)).trim();
        int colonCut = firstLine.indexOf(":");
        cause = colonCut < 0 ? firstLine : firstLine.substring(0, colonCut);


        Tracker.send(new CrashEvent(cause, new TrackerParams.Builder()
                .add("exception", cause)
                .add("stacktrace", culprit)
                .add("cause", stacktrace.length > 1 ? stacktrace[1] : null)
                .add("isRooted", RootChecker.isRooted())
                .build()));

        defaultHandler.uncaughtException(t, e);
    }

}
