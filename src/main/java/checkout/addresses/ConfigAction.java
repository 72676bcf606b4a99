/*
 * Zero-argument click handler for an address row. On invoke it wraps the stored
 * AddressItemViewEntity in an intent chosen by kind, passes that intent to the callback and
 * returns Unit.
 */
package checkout.addresses;

import welrevo.AddressItemViewEntity;

import checkoutaddress.OnAddressClicked;
import checkoutaddress.OpenAddressContextMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final AddressItemViewEntity config;

    public ConfigAction(Function1 callback, AddressItemViewEntity config, int kind) {
        this.kind = kind;

        this.callback = callback;
        this.config = config;
    }
    @Override
    public final Object invoke() {
        // Kind 0 sends OnAddressClicked. Every other kind, for example 1 or -1, sends
        // OpenAddressContextMenu.
        switch (kind){
            case 0:
                OnAddressClicked onAddressClicked = new OnAddressClicked(config);
                callback.invoke(onAddressClicked);
                return Unit.INSTANCE;
            default:
                OpenAddressContextMenu openAddressContextMenu = new OpenAddressContextMenu(config);
                callback.invoke(openAddressContextMenu);
                return Unit.INSTANCE;
        }
    }
}
