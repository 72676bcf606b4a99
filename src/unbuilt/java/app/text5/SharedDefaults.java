/*
 * Publishes the dispatcher from UiDispatcherHolder as a static default, read once at class load.
 * Reading DispatcherRegistry.scheduler there first also forces that class to initialize.
 */
package app.text5;

import dispatch.UiDispatcherHolder;

import concurrent.DispatcherRegistry;

public abstract class SharedDefaults {

    public static final handler.UiDispatcher defaultDispatcher;

    static {
        scheduling.SchedulerDispatcher defaultWorker;
        defaultWorker = DispatcherRegistry.scheduler;
        defaultDispatcher = UiDispatcherHolder.dispatcher;
    }
}
