/*
 * One-shot task that sends a non-ack PING on the connection's writer. An IOException from the
 * write goes to failConnection, and runOnce returns -1L either way.
 */
package http2;

import java.io.IOException;

import tasks.Task;

public final class PingTask extends Task {

    public final Http2Connection connection;

    public PingTask(String name, Http2Connection connection) {
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.connection;

        int payload1 = 0;
        int payload2 = 2;
        try {
            // The arguments go in as (payload2, payload1), so the frame carries 2 first and then
            // 0.
            connection.writer.ping(payload2, payload1, false);
        } catch (IOException e) {
            connection.failConnection(e);
        }

        return -1L;
    }
}
