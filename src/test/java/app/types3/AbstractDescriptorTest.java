/*
 * Checks which modifier values an AbstractDescriptor treats as public API, using an anonymous
 * subclass that supplies only getModifiers; of the four values tried, only the first two count.
 */
package app.types3;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AbstractDescriptorTest {

    /**
     * A fresh descriptor is built for each value, so isPublicApi sees nothing but that value.
     */
    private static AbstractDescriptor withModifiers(int modifiers) {
        return new AbstractDescriptor() {
            @Override
            public int getModifiers() {
                return modifiers;
            }
        };
    }

    @Test
    public void publicAndProtectedMembersArePublicApi() {
        // Public, protected, private, package-private.
        List<Boolean> publicApi = Arrays.asList(withModifiers(1).isPublicApi(), withModifiers(4).isPublicApi(),
                withModifiers(2).isPublicApi(), withModifiers(0).isPublicApi());
        assertEquals(Arrays.asList(true, true, false, false), publicApi);
    }
}
