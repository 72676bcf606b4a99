/*
 * Checks that BrickworksApiQuery.fromMap, given a map with no context key, keeps schemaSlug and
 * recordSlug out of the context and puts every other key into it.
 */
package com.ixlera.sdk.content.model.brickwork;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;

public class BrickworksApiQueryTest {

    @Test
    public void fromMapWithoutContextPutsOtherKeysIntoContext() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("schemaSlug", "banners");
        map.put("recordSlug", "home");
        map.put("category", "shoes");

        BrickworksApiQuery query = BrickworksApiQuery.fromMap(map);

        HashMap<String, Object> expected = new HashMap<>();
        expected.put("category", "shoes");
        assertEquals(expected, query.getContext());
    }
}
