/*
 * Builds a query made of a schema slug, an optional record slug and record id, and two
 * string-keyed maps, context and fieldContext, from either JSON text or a map that has already
 * been parsed. fromJson parses the text with Gson into a generic map, where JSON numbers become
 * doubles and nested objects become maps, then copies the keys it recognises through the setters.
 * fromMap reads the same keys from a map, returns null when there is no non-empty schema slug, and
 * uses the leftover top-level keys as context when neither map was given. Both paths send record
 * ids through recordIdText, so a numeric id reads as a whole number.
 */
package com.ixlera.sdk.content.model.brickwork;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BrickworksApiQuery {
    private String schemaSlug;
    private String recordSlug;
    private String recordId;
    /**
     * Both maps start empty rather than null, so fromMap's isEmpty checks and callers of the
     * getters can use them without a null check until a setter stores something else.
     */
    private HashMap<String, Object> context = new HashMap<>();
    private HashMap<String, Object> fieldContext = new HashMap<>();

    /** A record id as text: a number (Gson's double) without its ".0", anything else as String.valueOf gives it. */
    private static String recordIdText(Object recordId) {
        // For example, 42 parsed by Gson is the Double 42.0, which prints as "42.0" and strips to
        // "42"; 1500 prints as "1500.0", strips to 1.5E+3, and toPlainString turns that back into
        // "1500".
        return recordId instanceof Number
                ? new BigDecimal(recordId.toString()).stripTrailingZeros().toPlainString()
                : String.valueOf(recordId);
    }

    public static BrickworksApiQuery fromJson(String json) {
        try {
            Gson gson = new Gson();
            BrickworksApiQuery query = new BrickworksApiQuery();

            // A TypeToken is needed because Map<String, Object>.class cannot carry its type
            // arguments, and Gson needs them to build a map instead of a bean.
            Type mapType = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> jsonMap = gson.fromJson(json, mapType);

            if (jsonMap.containsKey("schemaSlug")) {
                // String.valueOf turns a JSON number into its Gson double form, so a slug of 5
                // becomes "5.0"; an explicit JSON null becomes the text "null".
                query.setSchemaSlug(String.valueOf(jsonMap.get("schemaSlug")));
            }
            if (jsonMap.containsKey("recordSlug")) {
                query.setRecordSlug(String.valueOf(jsonMap.get("recordSlug")));
            }
            if (jsonMap.containsKey("recordId")) {
                query.setRecordId(recordIdText(jsonMap.get("recordId")));
            }

            // "params" is read into context, but if "context" is also present the next block
            // replaces it, so "context" wins when both are given.
            if (jsonMap.containsKey("params") && jsonMap.get("params") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> params = (Map<String, Object>) jsonMap.get("params");
                // Only the top-level entries are copied into the new map, so nested maps and lists
                // are still shared with the parsed input.
                query.setContext(new HashMap<>(params));
            }
            if (jsonMap.containsKey("context") && jsonMap.get("context") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> context = (Map<String, Object>) jsonMap.get("context");
                query.setContext(new HashMap<>(context));
            }
            if (jsonMap.containsKey("fieldContext") && jsonMap.get("fieldContext") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> fieldContext = (Map<String, Object>) jsonMap.get("fieldContext");
                query.setFieldContext(new HashMap<>(fieldContext));
            }

            return query;
        } catch (Exception e) {
            e.printStackTrace();
            return new BrickworksApiQuery();
        }
    }

    public static BrickworksApiQuery fromMap(HashMap<String, Object> queryMap) {
        // A null map gives null rather than an empty query, so callers must check for null.
        if (queryMap == null) return null;

        String schemaSlug = null;
        if (queryMap.containsKey("schemaSlug"))
            schemaSlug = String.valueOf(queryMap.get("schemaSlug"));

        // A key that is present with a null value has already become the text "null" through
        // String.valueOf, so it passes this check.
        if (schemaSlug != null && !schemaSlug.isEmpty()) {
            BrickworksApiQuery query = new BrickworksApiQuery();
            query.setSchemaSlug(schemaSlug);

            if (queryMap.containsKey("recordSlug"))
                query.setRecordSlug(String.valueOf(queryMap.get("recordSlug")));
            if (queryMap.containsKey("recordId"))
                query.setRecordId(recordIdText(queryMap.get("recordId")));

            // Unlike fromJson, this path reads no "params" key, so a "params" entry only reaches
            // the query through the fallback below.
            if (queryMap.containsKey("context") && queryMap.get("context") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> context = (Map<String, Object>) queryMap.get("context");
                query.setContext(new HashMap<>(context));
            }
            if (queryMap.containsKey("fieldContext") && queryMap.get("fieldContext") instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> fieldContext = (Map<String, Object>) queryMap.get("fieldContext");
                query.setFieldContext(new HashMap<>(fieldContext));
            }

            // When neither context nor fieldContext holds an entry, the remaining top-level keys
            // become the context.
            if (query.getContext().isEmpty() && query.getFieldContext().isEmpty()) {
                // For example, {"schemaSlug":"s","locale":"en"} yields context {"locale":"en"}; a
                // "context" or "fieldContext" key whose value was not a map, or was an empty map,
                // is copied into the fallback as an ordinary entry.
                HashMap<String, Object> fallbackContext = new HashMap<>();
                for (Map.Entry<String, Object> entry : queryMap.entrySet()) {
                    if (!"schemaSlug".equals(entry.getKey()) &&
                            !"recordSlug".equals(entry.getKey()) &&
                            !"recordId".equals(entry.getKey())) {
                        fallbackContext.put(entry.getKey(), entry.getValue());
                    }
                }
                // The empty map set at construction is kept when nothing is left over, so context
                // never becomes null on this path.
                if (!fallbackContext.isEmpty()) {
                    query.setContext(fallbackContext);
                }
            }

            return query;
        }

        return null;
    }

    /**
     * Returns the stored map itself and not a copy, so edits made by a caller change this query.
     */
    public HashMap<String, Object> getContext() {
        return context;
    }

    public HashMap<String, Object> getFieldContext() {
        return fieldContext;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordSlug() {
        return recordSlug;
    }

    public String getSchemaSlug() {
        return schemaSlug;
    }

    /**
     * Stores the given reference as it is; passing null makes later getContext calls return null.
     */
    public void setContext(HashMap<String, Object> context) {
        this.context = context;
    }

    public void setFieldContext(HashMap<String, Object> fieldContext) {
        this.fieldContext = fieldContext;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordSlug(String recordSlug) {
        this.recordSlug = recordSlug;
    }

    public void setSchemaSlug(String schemaSlug) {
        this.schemaSlug = schemaSlug;
    }
}
