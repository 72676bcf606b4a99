/*
 * Catches uncaught exceptions and reports each one as a crash event carrying the exception type,
 * the full stack trace, the second stack frame and the root status. It then hands the same
 * exception on to the handler that was the default when this one was built.
 */
package com.ixlera.sdk.core.types.handler;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.crash.CrashEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class IxleraExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    public IxleraExceptionHandler() {
        // Captures the default handler in place at construction, so this must be built before it
        // is installed as the default; otherwise it would forward to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter traceWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(traceWriter);
        throwable.printStackTrace(printWriter);
        String stackTrace = traceWriter.toString();
        printWriter.close();
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();


        // For "java.lang.IllegalStateException: boom" the type becomes
        // "java.lang.IllegalStateException"; a first line with no colon is used whole, and trim
        // drops any trailing carriage return.
        String firstLine = stackTrace.split("\n", 2)[0].trim();
        int colonOcurrrence = firstLine.indexOf(":");
        String exceptionType = colonOcurrrence < 0 ? firstLine : firstLine.substring(0, colonOcurrrence);

        Tracker.send(new CrashEvent(exceptionType, new TrackerParams.Builder()
                .add("exception", exceptionType)
                .add("stacktrace", stackTrace)
                .add("cause", stackTraceElements.length > 1 ? stackTraceElements[1] : null)
                .add("isRooted", IxleraRootHandler.isRooted())
                .build())
        );
        // Forwarding comes last so the previous handler still sees the crash after the event has
        // gone to Tracker.
        defaultHandler.uncaughtException(thread, throwable);
    }
}
