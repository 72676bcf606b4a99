package com.ixlera.sdk;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Client ids: a random UUID for a new client, and a UUID derived from a given identity, so the
 * same identity always gives the same id.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String generateHash(String value) {
        return UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
