package com.ixlera.sdk.injector.net.model.push.notification;

/**
 * One push of the get-pushes reply ({@code InjectorApi.getPushes}); no caller reads a member.
 */
public class IxleraPushResponse {
}
