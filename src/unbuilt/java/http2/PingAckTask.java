/*
 * One-shot task that writes a PING frame with the ack flag set on the connection's writer, echoing
 * the two payload ints it was built with. A write failure goes to failConnection instead of
 * propagating, and runOnce returns -1L in every case.
 */
package http2;

import java.io.IOException;

import tasks.Task;

public final class PingAckTask extends Task {

    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingAckTask(String name, Http2Connection connection, int payload1, int payload2) {
        super(name, true);
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.connection;
        Http2Writer writer = connection.writer;

        try {
            writer.ping(payload1, payload2, true);
        } catch (IOException e) {
            // On failure the whole connection is failed, not only the ping.
            connection.failConnection(e);
        }

        return -1L;
    }
}
