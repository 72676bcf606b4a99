/*
 * Marker interface that puts payments under IntegrationBase and adds no members of its own.
 */
package payments;

import integration.IntegrationBase;

public interface PaymentsConnector extends IntegrationBase {}
