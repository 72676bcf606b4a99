/*
 * Reports which content documents a screen view contains, as one tracker event. sendScreenView
 * serializes the view's data map to JSON and hands it to collectDocuments, which walks it
 * recursively: each JSON object with a non-null content map counts as a document and is recorded
 * with a dotted position path, its slug and its uuid. The lists go out in an immediately sent
 * screen.content event, and if anything throws on the way, a reduced event without them is sent
 * instead.
 */
package com.ixlera.sdk.content.helper;

import com.ixlera.sdk.content.model.DocumentInfo;
import com.ixlera.sdk.content.model.NestedDocumentInfo;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.utils.LogBase;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ScreenViewContentParser {

    protected final Gson serializer = ServiceConfig.getInstance().getGson();

    public void sendScreenView(ScreenView screenView) {
        try {
            ArrayList<NestedDocumentInfo> documentsList = new ArrayList<>();
            ArrayList<String> urlsList = new ArrayList<>();
            ArrayList<String> uuidList = new ArrayList<>();
            // Unchecked cast: if the data is not a Map, the ClassCastException lands in the catch
            // below and only the reduced event is sent.
            Map<String, Object> content = (Map<String, Object>) screenView.getData();
            String propertiesJson = serializer.toJson(content);
            // The root starts at path "1" with n = 0, so a document at the root keeps "1" and its
            // children become "1.1", "1.2" and so on.
            collectDocuments(Integer.toString(1), 0, propertiesJson, documentsList, urlsList, uuidList);
            // Both listeners are empty, so the success and ApiError outcomes of the send are
            // ignored.
            Tracker.sendImmediately(new CustomEvent("screen.content", "screen.content", new TrackerParams.Builder()
                    .add("audienceIds", screenView.getAudience().getSegments())
                    .add("audienceQuery", screenView.getAudience().getQuery())
                    .add("viewId", screenView.getId())
                    .add("name", screenView.getName())
                    .add("priority", screenView.getPriority())
                    .add("version", "1.0.0")
                    .add("slugs", (Object) urlsList)
                    .add("uuids", (Object) uuidList)
                    .add("documents", (Object) documentsList)
                    .build())).execute(new ActionListener() {
                @Override
                public void onAction() {

                }
            }, new DataActionListener<ApiError>() {
                @Override
                public void onDataAction(ApiError apiError) {

                }
            });
        } catch (Exception e) {
            // Fallback with the same view fields but no slugs, uuids or documents; it runs outside
            // any try, so an exception from these getters, such as from a null audience, leaves
            // sendScreenView.
            Tracker.send(new CustomEvent("screen.content", "screen.content", new TrackerParams.Builder()
                    .add("audienceIds", screenView.getAudience().getSegments())
                    .add("audienceQuery", screenView.getAudience().getQuery())
                    .add("viewId", screenView.getId())
                    .add("name", screenView.getName())
                    .add("priority", screenView.getPriority())
                    .add("version", "1.0.0").build()));
        }
    }

    /**
     * Depth-first walk that appends to the three lists in visiting order; n is 0 for values
     * reached from a document and the 1-based item position for values reached from an array.
     */
    private void collectDocuments(String path, Integer n, String data, List<NestedDocumentInfo> documentsList, List<String> urlsList, List<String> uuidList) throws JSONException {
        Object jsonTokener = new JSONTokener(data).nextValue();
        if (jsonTokener instanceof JSONObject) {
            DocumentInfo document = serializer.fromJson(data, DocumentInfo.class);
            Map<String, Object> contentMap = (Map<String, Object>) document.getContent();
            if (contentMap != null) {
                urlsList.add(document.getSlug());
                uuidList.add(document.getUuid());
                String absolutePath;
                // array items replace the last path segment with their position
                if (n != 0) {
                    // Drops the final segment of path, whatever its length. For example, path
                    // "1.3" with n=2 gives "1.2", and path "1.12" with n=2 also gives "1.2".
                    absolutePath = path.substring(0, path.lastIndexOf('.')) + "." + n;
                } else {
                    absolutePath = path;
                }
                documentsList.add(new NestedDocumentInfo(absolutePath, document.getUuid(), document.getSlug(), document.getSchema()));
                int i = 1;
                Iterator<Map.Entry<String, Object>> it = contentMap.entrySet().iterator();
                while (it.hasNext()) {
                    try {
                        String json = serializer.toJson(it.next().getValue());
                        // Children start with n = 0; an array child keeps this path and its items
                        // overwrite the last segment, e.g. absolutePath "1" with i = 1 gives
                        // "1.1", and the array's second item becomes "1.2".
                        collectDocuments(absolutePath + "." + i, 0, json, documentsList, urlsList, uuidList);
                        try {
                            // only entries that are documents advance the child index
                            if (new JSONObject(json).has("content")) {
                                i++;
                            }
                        } catch (JSONException e) {
                            LogBase.log(this, String.valueOf(e));
                        }
                    } catch (JsonSyntaxException exception) {
                        LogBase.log(this, String.valueOf(exception));
                        return;
                    }
                }
                return;
            }
            // Objects without content are leaves: nothing nested inside them is searched.
            return;
        }
        // Arrays keep the parent path and pass each item's 1-based position as n; strings,
        // numbers, booleans and null fall through and add nothing.
        if (jsonTokener instanceof JSONArray) {
            List<Object> list = toList((JSONArray) jsonTokener);
            for (int index = 0; index < list.size(); index++) {
                String itemJson = serializer.toJson(list.get(index));
                int position = index + 1;
                collectDocuments(path, Integer.valueOf(position), itemJson, documentsList, urlsList, uuidList);
            }
        }
    }

    /**
     * Recursively turns a JSONArray into a List, converting nested arrays and objects too, so Gson
     * can write each item back out as ordinary JSON.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Map counterpart of toList; being a HashMap, the result does not keep the JSONObject's key
     * order.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }
}
