/*
 * Timeout tied to one HTTP/2 stream. When it fires, timedOut asks the stream to close later with
 * CANCEL. Then, holding the connection's lock, it checks that every ping sent so far has been
 * answered; only then does it count a new ping, set a pong deadline one second ahead, and schedule
 * a PingTask on the connection's ping queue. throwIfTimedOut turns an expired timeout into
 * SocketTimeoutException.
 */
package http2;

import java.net.SocketTimeoutException;

import app.ui.product.Timeout;

import tasks.Task;
import tasks.TaskQueue;

import unnamed.Utils;

public final class StreamTimeout extends Timeout {

    public final Http2Stream stream;

    public StreamTimeout(Http2Stream stream) {
        this.stream = stream;
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (hasTimedOut()) {
            throw new SocketTimeoutException("timeout");
        }
    }

    @Override
    public final void timedOut() {
        Http2Connection connection = this.stream.connection;
        ErrorCode errorCode = ErrorCode.CANCEL;

        Http2Stream stream = this.stream;
        stream.closeLater(errorCode);

        synchronized (connection) {
            long nanos;
            long l = 1L;

            long pongsReceived = connection.pongsReceived;
            long pingsSent = connection.pingsSent;
            long check = Long.compare(pongsReceived, pingsSent);
            // A ping is still unanswered when fewer pongs than pings have arrived; for example, 3
            // sent and 2 received returns without sending another.
            if (check >= 0) {
                long newPingsSent = connection.pingsSent;
                newPingsSent = newPingsSent + l;
                connection.pingsSent = newPingsSent;

                nanos = System.nanoTime();
                // 1000000000 ns is one second.
                connection.pongDeadlineNanos = nanos + 1000000000;
            } else {
                return;
            }
        }

        // Scheduling happens after the synchronized block, so the connection lock is not held
        // while queueing.
        TaskQueue pingQueue = connection.pingQueue;
        StringBuilder sb = new StringBuilder();
        String hostname = connection.hostname;
        String taskName = Utils.appendTwoStrings(sb, hostname, " ping");

        Task timeoutTask = new PingTask(taskName, connection);

        long delayNanos = 0;
        // A delay of 0 queues the ping to run as soon as the queue allows.
        pingQueue.schedule(timeoutTask, delayNanos);
    }
}
