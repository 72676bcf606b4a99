/*
 * Maps each data processing option to the string key stored in its key field.
 */
package app.datatypes;

/**
 * Data Processing Options.
 *
 */
public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state"),
    ;

    public final String key;

    DataProcessingOption(String kl) {
        this.key = kl;
    }
}
