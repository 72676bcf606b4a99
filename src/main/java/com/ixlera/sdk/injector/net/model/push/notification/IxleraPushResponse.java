package com.ixlera.sdk.injector.net.model.push.notification;

/**
 * Written for {@code InjectorApi.getPushes}: one push of the get-pushes reply; no file reads a member.
 */
public class IxleraPushResponse {
}
