/*
 * Sends a screen.content tracking event for a ScreenView, enriched with the content documents
 * found in the screen's data. collectSlugs walks nested Lists and Maps and treats a map holding
 * slug, uuid and schema keys as a document, gathering its slug, its uuid and a record with a
 * dotted position. addScreenParams copies the three lists into the builder, and sendScreenContent
 * adds the screen's audience, id, name, priority and version.
 */
package com.ixlera.sdk;

import com.google.gson.Gson;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenViewTracker {
    protected final Gson gson = SdkConfiguration2.getInstance().getGson();

    /**
     * Returns three parallel lists under slugs, uuids and documents. They are empty for scalars,
     * null and empty maps, so callers can read the lists without null checks. parentIndex is the
     * path of the enclosing documents, and elementIndex is the one-based position.
     */
    private static Map<String, Object> collectSlugs(Object data, List<String> parentIndex, int elementIndex) {
        Map<String, Object> collectedSlugs = new HashMap<>();
        List<Object> slugs = new ArrayList<>();
        List<Object> uuids = new ArrayList<>();
        List<Map<String, Object>> documents = new ArrayList<>();

        collectedSlugs.put("slugs", slugs);
        collectedSlugs.put("uuids", uuids);
        collectedSlugs.put("documents", documents);

        if (data instanceof List<?>) {
            List<?> list = (List<?>) data;
            // Positions advance only after a child that yielded documents, so children without any
            // leave no gaps: in [docA, "x", docB], docA gets index 1 and docB index 2.
            int i = 1;
            for (Object listObject : list) {
                Map<String, Object> result = collectSlugs(
                        listObject,
                        parentIndex,
                        i);

                if (result == null || ((List<Object>)result.get("slugs")).isEmpty()) {
                    continue;
                }

                ((List<Object>)collectedSlugs.get("slugs")).addAll((List<Object>)result.get("slugs"));
                ((List<Object>)collectedSlugs.get("uuids")).addAll((List<Object>)result.get("uuids"));
                ((List<Map<String, Object>>) collectedSlugs.get("documents")).addAll((List<Map<String, Object>>)result.get("documents"));

                i++;
            }
        }

        if (data instanceof Map<?, ?>) {
            Map<?, ?> map = (Map<?, ?>) data;

            if(map == null || map.isEmpty()) {
                return collectedSlugs;
            }

            // A document needs all three keys. Its index is the parent path joined with dots plus
            // its own position; for example, parent path [2] and position 3 give 2.3.
            if(map.containsKey("slug") && map.containsKey("uuid") && map.containsKey("schema")) {
                List<Object> newList = new ArrayList<>();
                if(parentIndex.isEmpty()) {
                    newList.add(String.valueOf(elementIndex));
                } else {
                    newList.add(String.join(".", parentIndex) + "." + elementIndex);
                }

                ((List<Object>)collectedSlugs.get("slugs")).add(map.get("slug"));
                ((List<Object>)collectedSlugs.get("uuids")).add(map.get("uuid"));

                ((List<Map<String, Object>>) collectedSlugs.get("documents"))
                        .add(
                                Map.ofEntries(
                                        new AbstractMap.SimpleEntry<String, Object>("index", newList.get(0)),
                                        new AbstractMap.SimpleEntry<String, Object>("slug", map.get("slug")),
                                        new AbstractMap.SimpleEntry<String, Object>("uuid", map.get("uuid")),
                                        new AbstractMap.SimpleEntry<String, Object>("schemaType", map.get("schema"))
                                ));

                // Documents nested in this one's content get this document's position appended to
                // their path, and their counting restarts at 1.
                List<String> newIndex = new ArrayList<>(parentIndex);
                newIndex.add(String.valueOf(elementIndex));

                Map<String, Object> result = collectSlugs(
                        map.get("content"),
                        newIndex,
                        1);

                if(result == null || ((List<Object>)result.get("slugs")).isEmpty()) {
                    return collectedSlugs;
                }

                ((List<Object>)collectedSlugs.get("slugs")).addAll((List<Object>)result.get("slugs"));
                ((List<Object>)collectedSlugs.get("uuids")).addAll((List<Object>)result.get("uuids"));
                ((List<Map<String, Object>>) collectedSlugs.get("documents")).addAll((List<Map<String, Object>>)result.get("documents"));
            } else {
                int i = 1;
                // A map that is not a document adds no level to the path. Its values are searched
                // with the same parent path and counted like list children.
                for (Object key : map.keySet()) {
                    Object mapObject = map.get(key);

                    Map<String, Object> result = collectSlugs(
                            mapObject,
                            parentIndex,
                            i);

                    if (result == null || ((List<Object>)result.get("slugs")).isEmpty()) {
                        continue;
                    }

                    ((List<Object>)collectedSlugs.get("slugs")).addAll((List<Object>)result.get("slugs"));
                    ((List<Object>)collectedSlugs.get("uuids")).addAll((List<Object>)result.get("uuids"));
                    ((List<Map<String, Object>>) collectedSlugs.get("documents")).addAll((List<Map<String, Object>>)result.get("documents"));

                    i++;
                }
            }
        }

        return collectedSlugs;
    }

    public static void addScreenParams(ScreenView screen, TrackerParams.Builder params) {
        try {
            // Any exception here, such as the null case in Map.ofEntries, is swallowed, so the
            // event is still sent but without slugs, uuids and documents.
            Map<String, Object> slugs = collectSlugs(screen.getData(), new ArrayList<>(), 1);
            if(slugs != null) {
                params.add("slugs", slugs.get("slugs"));
                params.add("uuids", slugs.get("uuids"));
                params.add("documents", slugs.get("documents"));
            }
        } catch(Exception e) {
        }
    }

    public void sendScreenContent(ScreenView screen) {
        try {
            TrackerParams.Builder params = new TrackerParams.Builder();

            addScreenParams(screen, params);

            // params already carries the collected lists, and each add returns the builder so the
            // screen fields chain onto it. Both result callbacks are empty, so the outcome of the
            // send is not acted on.
            Tracker.sendImmediately(new CustomEvent("screen.content", "screen.content",
                    params.add("audienceIds", screen.getAudience().getSegments())
                            .add("audienceQuery", screen.getAudience().getQuery())
                            .add("viewId", screen.getId())
                            .add("name", screen.getName())
                            .add("priority", screen.getPriority())
                            .add("version", "1.0.0")
                            .build()))
                    .execute(new ActionListener() {
                @Override
                public void onAction() {

                }
            }, new DataActionListener<ApiError>() {
                @Override
                public void onDataAction(ApiError data) {

                }
            });
        } catch(Exception e) {
            // If the immediate send throws, the event goes through Tracker.send instead, with a
            // fresh builder that has the screen fields but none of the collected lists.
            Tracker.send(new CustomEvent("screen.content", "screen.content",
                    new TrackerParams.Builder()
                            .add("audienceIds", screen.getAudience().getSegments())
                            .add("audienceQuery", screen.getAudience().getQuery())
                            .add("viewId", screen.getId())
                            .add("name", screen.getName())
                            .add("priority", screen.getPriority())
                            .add("version", "1.0.0")
                            .build()));
        }
    }
}
