/*
 * Posts playback callbacks to a Handler's thread by wrapping the data in runnables bound to this
 * dispatcher, which also carries the listener those runnables read. With a null handler each
 * dispatch is dropped without error.
 */
package video.playback;

import android.os.Handler;

import app.dispatch2.DispatchRunnable;

import app.strictmode.TaskRunner;

import format.FormatInfo;

import player.DecoderStats;
import player.PlayerListener;

public final class EventDispatcher {
    public final Handler handler;
    public final PlayerListener listener;

    public EventDispatcher(Handler handler, PlayerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void dispatchDecoderCounters(DecoderStats decoderStats) {
        // Entering and leaving the monitor of the stats object makes writes that other threads
        // made under the same lock visible here before the object is handed to the handler thread.
        synchronized (decoderStats) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DispatchRunnable(5, this, decoderStats));
        }
    }

    public void dispatchFormat(FormatInfo formatInfo) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new TaskRunner(28, this, formatInfo));
        }
    }
}
