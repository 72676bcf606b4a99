/*
 * One-shot task that writes a WINDOW_UPDATE frame for streamId with the given increment on the
 * connection's writer. If the write throws IOException, the whole connection is failed through
 * failConnection rather than only the stream, and the task returns -1L in every case.
 */
package http2;

import java.io.IOException;

import tasks.Task;

public final class WindowUpdateTask extends Task {

    public final Http2Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(String name, Http2Connection connection, int streamId, long increment) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.connection;
        Http2Writer writer = connection.writer;

        try {
            // In HTTP/2, stream id 0 addresses the connection-level flow-control window rather
            // than a single stream.
            int streamId = this.streamId;
            long increment = this.increment;
            writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            connection.failConnection(e);
        }

        return -1L;
    }
}
