/*
 * An EventReceiver that only carries the AddressFormField it was built with.
 */
package flow.events;

public final class WrappedEvent implements EventReceiver {

    public final AddressFormField source;

    public WrappedEvent(AddressFormField addressFormField) {
        this.source = addressFormField;
    }
}
