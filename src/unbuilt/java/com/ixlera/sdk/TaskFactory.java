package com.ixlera.sdk;

/**
 * Builds AccountEntity objects, with or without session data.
 */
public interface TaskFactory {
    AccountEntity createTaskWith(SessionData sessionData);
    AccountEntity createTask();
}
