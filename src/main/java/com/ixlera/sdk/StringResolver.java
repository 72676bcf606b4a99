/*
 * Offers two String-to-String operations, lookup and resolve, on a public non-final class.
 */
package com.ixlera.sdk;

public class StringResolver {

    public String lookup(String message) {
        throw null;
    }

    public String resolve(String message) {
        throw null;
    }

}
