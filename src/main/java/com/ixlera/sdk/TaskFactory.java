package com.ixlera.sdk;

/**
 * Builds ClientRecord objects, with or without session data.
 */
public interface TaskFactory {
    ClientRecord createTaskWith(SessionData sessionData);
    ClientRecord createTask();
}
