/*
 * Collects one integration's setup into an "integration" payload: its placement, return URL,
 * region, environment, theme, logging level, session and component identifiers. toMap flattens
 * every value to a string or null, so the result holds plain text only.
 */
package payload2;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaTheme;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.placement.PlacementType;
import app.placement.Placement;

public final class IntegrationPayload implements Payload {
    public final String componentId;
    public final KlarnaEnvironment environment;
    /**
     * toMap reads only the type of this placement; nothing else from the placement object reaches
     * the map.
     */
    public final Placement integrationConfig;
    public final KlarnaLoggingLevel loggingLevel;
    public final KlarnaRegion region;
    public final String returnUrl;
    public final String sessionId;
    public final KlarnaTheme theme;

    public IntegrationPayload(Placement placement, String returnUrl, KlarnaRegion klarnaRegion, KlarnaEnvironment klarnaEnvironment, KlarnaTheme klarnaTheme, KlarnaLoggingLevel klarnaLoggingLevel, String sessionId, String componentId) {
        this.integrationConfig = placement;
        this.returnUrl = returnUrl;
        this.region = klarnaRegion;
        this.environment = klarnaEnvironment;
        this.theme = klarnaTheme;
        this.loggingLevel = klarnaLoggingLevel;
        this.sessionId = sessionId;
        this.componentId = componentId;
    }

    @Override
    public final LinkedHashMap toMap() {
        // The integration value is the name() of placement.type and stays null when either the
        // placement or its type is missing, so a null placement does not throw.
        String name;
        Placement placement = this.integrationConfig;
        if (placement != null) {
            PlacementType integrationInfo = placement.type;
            if (integrationInfo != null) {
                name = integrationInfo.name();
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        KlarnaRegion klarnaregion = this.region;
        KlarnaEnvironment klarnaenvironment = this.environment;
        KlarnaTheme klarnatheme = this.theme;
        KlarnaLoggingLevel klarnaloggingleveloggingLevel = this.loggingLevel;
        // All eight keys are always present in this order; the four setting values go through
        // toString, and a null field yields a null value under its key instead of dropping the key
        // as the HTTP payloads do.
        LinkedHashMap linkedMapOf = MapsKt.linkedMapOf(new Pair[]{
                new Pair("integration", name),
                new Pair("returnUrl", this.returnUrl),
                new Pair("region", (klarnaregion != null ? klarnaregion.toString() : null)),
                new Pair("environment", (klarnaenvironment != null ? klarnaenvironment.toString() : null)),
                new Pair("theme", (klarnatheme != null ? klarnatheme.toString() : null)),
                new Pair("loggingLevel", (klarnaloggingleveloggingLevel != null ? klarnaloggingleveloggingLevel.toString() : null)),
                new Pair("sessionId", this.sessionId),
                new Pair("componentId", this.componentId)
        });
        return linkedMapOf;
    }

    @Override
    public final String getType() {
        return "integration";
    }
}
