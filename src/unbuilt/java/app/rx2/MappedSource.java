package app.rx2;

import app.util3.Completion;
import app.util3.CompletionObserver;
import app.util3.TaskScheduler;

import release.Releasable;
import release.ReleaseSlot;

import releaseops.ReleaseState;

public final class MappedSource extends Completion {
    public final Completion source;
    public final TaskScheduler function;

    public MappedSource(Completion complete, TaskScheduler errorMapper) {
        this.source = complete;
        this.function = errorMapper;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        // The observer gets the handle before scheduling, so it can dispose early; the scheduled
        // run subscribes to source.
        SwitchingObserver observer2 = new SwitchingObserver(observer, this.source);
        observer.onSubscribe(observer2);
        Releasable d = function.scheduleDirect(observer2);
        ReleaseSlot slot = (ReleaseSlot) observer2.resource;
        slot.getClass();
        // The scheduled handle goes into the observer's slot, so disposing the observer also
        // releases the scheduled task.
        ReleaseState.replace(slot, d);
    }
}
