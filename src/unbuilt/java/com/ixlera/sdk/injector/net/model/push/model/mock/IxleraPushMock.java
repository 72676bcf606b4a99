/*
 * Builds sample push payloads as string maps for four dynamic-content layouts: banner,
 * customizable banner, message and full screen. Each builder starts from the issuer and
 * message-type pair returned by s2_2.a, then puts a content-type and a JSON string under content.
 * That map must therefore accept put. The JSON is assembled by string concatenation with the
 * shared link constants and the caller's flags.
 */
package com.ixlera.sdk.injector.net.model.push.model.mock;

import java.util.HashMap;
import java.util.Map;

import ma.s2_2;

public class IxleraPushMock {
    /**
     * These strings are the map keys of every payload, so renaming one changes the payload format.
     */
    public interface Key {
        String ISSUER = "issuer";
        String MESSAGE_TYPE = "message-type";
        String CONTENT_TYPE = "content-type";
        String CONTENT = "content";
    }

    private static final String CTA = "https://www.shop.example/";
    private static final String IMAGE = "http://cdn.example/uploads/banner-598x380px.jpg";

    public static Map<String, String> getBanner() {
        Map<String, String> data = s2_2.a(
                Key.ISSUER, "Ixlera",
                Key.MESSAGE_TYPE, "dynamic-content");
        data.put(Key.CONTENT_TYPE, "banner");
        // Plain concatenation means an inserted value containing a double quote would break the
        // JSON.
        data.put(Key.CONTENT, " {" +
                 "    \"image\": {" +
                 "        \"url\": \"" + IMAGE + "\"" +
                 "      }," +
                 "      \"url\": \"" + CTA + "\"" +
                 " }");
        return data;
    }

    public static Map<String, String> getCustomizableBanner() {
        Map<String, String> data = s2_2.a(
                Key.ISSUER, "Ixlera",
                Key.MESSAGE_TYPE, "dynamic-content");
        data.put(Key.CONTENT_TYPE, "customizable-banner");
        data.put(Key.CONTENT, "{" +
                "    \"image\": {" +
                "        \"url\": \"" + IMAGE + "\"" +
                "      }," +
                "    \"content\": {" +
                "        \"text\": \"One line of text\"" +
                "      }," +
                "    \"url\": \"" + CTA + "\"" +
                "}");
        return data;
    }

    /**
     * closeable is written as a bare JSON boolean, so true yields "closeable": true.
     */
    public static Map<String, String> getMessage(boolean closeable) {
        Map<String, String> data = s2_2.a(
                Key.ISSUER, "Ixlera",
                Key.MESSAGE_TYPE, "dynamic-content");
        data.put(Key.CONTENT_TYPE, "message");
        data.put(Key.CONTENT, "{" +
                "      \"title\": \"Please update\"," +
                "      \"message\": \"Update. Or else...\"," +
                "      \"closeable\": " + Boolean.toString(closeable) +
                "}");
        return data;
    }

    /**
     * timeout is inserted as a raw JSON number with no conversion; for example 5000 yields
     * "autoCloseTimeout": 5000.
     */
    public static Map<String, String> getFullscreenMessage(boolean closeable, long timeout) {
        Map<String, String> data = s2_2.a(
                Key.ISSUER, "Ixlera",
                Key.MESSAGE_TYPE, "dynamic-content");
        data.put(Key.CONTENT_TYPE, "screen");
        data.put(Key.CONTENT, "{" +
                "  \"image\": {" +
                "      \"url\": \"http://media.example/top/spot-655.png\"" +
                "  }," +
                "  \"url\": \"" + CTA + "\"," +
                "  \"manuallyCloseable\": " + Boolean.toString(closeable) + "," +
                "  \"autoCloseTimeout\": " + timeout +
                "}");
        return data;
    }
}
