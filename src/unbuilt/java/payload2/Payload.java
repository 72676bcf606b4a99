package payload2;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * getType names the kind of payload whose fields toMap returns.
 */
public interface Payload {
    @NotNull
    PayloadCompanion Companion = PayloadCompanion.Instance;

    LinkedHashMap toMap();

    String getType();
}
