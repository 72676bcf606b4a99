package com.ixlera.sdk.promotions.model.promotion;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Key and value pair naming a promotion. The key is stored as a free string, so it may hold a
 * value that matches no PromotionActivationKey.
 */
public class PromotionIdentifier {

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

    /**
     * Creates a PromotionIdentifier object from typed keys for promotion activation.
     *
     * @param key   {@link PromotionActivationKey}
     * @param value {@link String}
     */
    public PromotionIdentifier(PromotionActivationKey key, String value) {
        this.key = key.getKey();
        this.value = value;
    }

    /**
     * Creates a PromotionIdentifier object from keys not included to PromotionActivationKeys for promotion activation.
     * It's recommended to use the 'PromotionActivationKey' enum.
     *
     * @param key   {@link String}
     * @param value {@link String}
     */
    public PromotionIdentifier(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Try to parse identifiers from JSON, eg:
     * <code>
     * [
     * {
     * "key": "code",
     * "value": "{your_code}"
     * }
     * ]
     * <code/>
     *
     * @param json {@link String}
     * @return identifiers {@link List<PromotionIdentifier>}
     */
    public static List<PromotionIdentifier> fromJson(String json) {
        try {
            Gson gson = new Gson();
            // Values are declared as strings; a non-string JSON value can make the parse fail, in
            // which case the catch below returns an empty list.
            List<Map<String, String>> rawData = gson.fromJson(json, new TypeToken<List<Map<String, String>>>() {
            }.getType());

            List<PromotionIdentifier> activationIdentifiers = new ArrayList<>();
            for (Map<String, String> rawIdentifier : rawData) {
                // Entries without both key and value are skipped silently rather than failing the
                // whole list.
                if (rawIdentifier.containsKey("key") && rawIdentifier.containsKey("value")) {
                    PromotionIdentifier promotionIdentifier = new PromotionIdentifier(rawIdentifier.get("key"),
                            rawIdentifier.get("value"));
                    activationIdentifiers.add(promotionIdentifier);
                }
            }
            return activationIdentifiers;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; bad input gives an empty list, never null.
        return new ArrayList<>();

    }

    public PromotionActivationKey getKey() {
        // Throws IllegalArgumentException when the stored key is not a PromotionActivationKey
        // name, which the string constructor allows.
        return PromotionActivationKey.valueOf(key.toUpperCase(Locale.ROOT));
    }

    public String getValue() {
        return value;
    }

}
