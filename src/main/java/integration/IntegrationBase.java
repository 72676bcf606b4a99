package integration;

/**
 * Base of the SDK integrations (payments.PaymentsConnector extends it). No line reads a member of it.
 */
public interface IntegrationBase {
}
