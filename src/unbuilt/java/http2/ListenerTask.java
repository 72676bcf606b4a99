package http2;

import java.io.IOException;

import app.net.Platform;

import tasks.Task;

/**
 * Hands a stream to the connection's listener; on failure the stream is closed with PROTOCOL_ERROR.
 */
public final class ListenerTask extends Task {

    public final Http2Connection connection;
    public final Http2Stream stream;

    public ListenerTask(String name, Http2Connection connection, Http2Stream stream) {
        super(name, true);
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public final long runOnce() {
        try {
            // keeps the catch legal: the call below declares no IOException
            if (false) {
                throw (IOException) null;
            }
            Http2Stream stream = this.stream;
            Http2Connection connection = this.connection;
            connection.listener.onStream(stream);
        } catch (IOException e) {
            // Listener failures are logged at level 4 with the connection's hostname before the
            // stream is closed.
            Platform platform = Platform.INSTANCE;

            Platform platform2 = Platform.INSTANCE;
            String message = "Http2Connection.Listener failure for " + this.connection.hostname;
            platform2.getClass();
            Platform.log(4, message, e);

            try {
                // keeps the catch legal: the call below declares no IOException
                if (false) {
                    throw (IOException) null;
                }
                Http2Stream stream = this.stream;
                ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                // The listener's failure goes along as cause; an IOException from closing is
                // swallowed, so runOnce still returns.
                stream.close(protocolError, e);
            } catch (IOException ioe) {
            }
        }
        // Returns -1 on every path, including both failure paths.
        return -1L;
    }
}
