/*
 * Builds a Promotion from JSON with Gson, writes it with Java object serialization and reads it
 * back, then checks that the nested discount type's name survives. writeObject throws
 * NotSerializableException for any reachable object that is not Serializable, so a nested type
 * that is not serializable fails the test at once.
 */
package com.ixlera.sdk.promotions.model.promotion;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PromotionTest {

    @Test
    public void promotionWithDetailsSurvivesJavaSerialization() throws Exception {
        Promotion promotion = new Gson().fromJson("{\"uuid\":\"p1\","
                + "\"details\":{\"discountType\":{\"name\":\"PERCENT\"}},"
                + "\"discountModeDetails\":{\"discountSteps\":[{\"discountValue\":10,\"usageThreshold\":1}]},"
                + "\"vouchers\":[{\"code\":\"ABC\"}]}", Promotion.class);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it, so toByteArray after the block
        // holds the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(promotion);
        }
        Promotion copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (Promotion) in.readObject();
        }

        assertEquals("PERCENT", copy.getDetails().getDiscountType().getName());
    }
}
