/*
 * Stateless singleton for AddressApi and ResetScaleStep. Resolve ignores the request and returns
 * INSTANCE, and process has an empty body.
 */
package net.braretro.interceptor;

import exchange.Exchange;

import requests.Request;

import transport.Connection;

public enum NoOpInterceptor implements AddressApi, ResetScaleStep {
    INSTANCE;

    @Override
    public AddressApi resolve(Request request) {
        return this;
    }

    @Override
    public void process(Exchange exchange, Connection connection, Chain chain) {
    }
}
