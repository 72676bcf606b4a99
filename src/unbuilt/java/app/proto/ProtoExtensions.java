/*
 * Defines twelve extension descriptors once, in the static initializer, and registerAll adds them
 * to a registry that the caller supplies. Eleven use the MESSAGE field type; intExtension uses
 * INT32 with Integer values. Most attach a ProtoMessage-typed extension at number 150 to a
 * different containing type. CartMessage.CART_EXTENSION gets four: numbers 150, 152 and 153, plus
 * an ItemMessage-typed one at 151. Because the descriptors are static finals, any use of the class
 * builds all of them first.
 */
package app.proto;

import messages.AccountMessage;
import messages.CartMessage;
import messages.ItemMessage;
import messages.OrderMessage;
import messages.PaymentMessage;
import messages.PriceMessage;
import messages.ProfileMessage;
import messages.ProtoMessage;
import messages.ShippingMessage;
import messages.ShopMessage;
import messages.StockMessage;

import protoruntime.ExtensionDescriptor;
import protoruntime.ExtensionFactory;
import protoruntime.ExtensionRegistry;
import protoruntime.FieldType;
import protoruntime.FieldTypes;

public abstract class ProtoExtensions {
    public static final ExtensionDescriptor enumExtension;
    public static final ExtensionDescriptor eighthExtension;
    public static final ExtensionDescriptor fifthExtension;
    public static final ExtensionDescriptor firstExtension;
    public static final ExtensionDescriptor fourthExtension;
    public static final ExtensionDescriptor intExtension;
    public static final ExtensionDescriptor ninthExtension;
    public static final ExtensionDescriptor secondExtension;
    public static final ExtensionDescriptor sixthExtension;
    public static final ExtensionDescriptor seventhExtension;
    public static final ExtensionDescriptor tenthExtension;
    public static final ExtensionDescriptor thirdExtension;

    static {
        // Only scalar descriptor: INT32 values boxed as Integer at number 151 on the shop
        // container. Here 0 and null stand where enumExtension passes ItemMessage.ITEM_EXTENSION
        // twice.
        intExtension = ExtensionFactory.createExtension(ShopMessage.SHOP_EXTENSION, 0, null, 151, FieldTypes.INT32, Integer.class);
        // Shared default passed to every createMessageExtension call below, which makes all those
        // extensions ProtoMessage-typed.
        ProtoMessage defaultMessage = ProtoMessage.DEFAULT_INSTANCE;
        FieldType messageType = FieldTypes.MESSAGE;
        firstExtension = ExtensionFactory.createMessageExtension(ProfileMessage.DEFAULT_INSTANCE, defaultMessage, 150, messageType, ProtoMessage.class);
        secondExtension = ExtensionFactory.createMessageExtension(OrderMessage.ORDER_EXTENSION, defaultMessage, 150, messageType, ProtoMessage.class);
        thirdExtension = ExtensionFactory.createMessageExtension(AccountMessage.ACCOUNT_EXTENSION, defaultMessage, 150, messageType, ProtoMessage.class);
        fourthExtension = ExtensionFactory.createMessageExtension(CartMessage.CART_EXTENSION, defaultMessage, 150, messageType, ProtoMessage.class);
        // This uses the same container as fourthExtension, so each CART descriptor carries its own
        // number: 150, 152 and 153 here, and 151 for enumExtension below.
        fifthExtension = ExtensionFactory.createMessageExtension(CartMessage.CART_EXTENSION, defaultMessage, 152, messageType, ProtoMessage.class);
        sixthExtension = ExtensionFactory.createMessageExtension(CartMessage.CART_EXTENSION, defaultMessage, 153, messageType, ProtoMessage.class);
        // Built with createExtension rather than createMessageExtension, it takes
        // ItemMessage.ITEM_EXTENSION in place of the shared default and is typed as ItemMessage.
        enumExtension = ExtensionFactory.createExtension(CartMessage.CART_EXTENSION, ItemMessage.ITEM_EXTENSION, ItemMessage.ITEM_EXTENSION, 151, messageType, ItemMessage.class);
        seventhExtension = ExtensionFactory.createMessageExtension(PaymentMessage.PAYMENT_EXTENSION, defaultMessage, 150, messageType, ProtoMessage.class);
        eighthExtension = ExtensionFactory.createMessageExtension(PriceMessage.PRICE_EXTENSION, defaultMessage, 150, messageType, ProtoMessage.class);
        ninthExtension = ExtensionFactory.createMessageExtension(StockMessage.STOCK_EXTENSION, defaultMessage, 150, messageType, ProtoMessage.class);
        tenthExtension = ExtensionFactory.createMessageExtension(ShippingMessage.SHIPPING_EXTENSION, defaultMessage, 150, messageType, ProtoMessage.class);
    }

    /**
     * Adds each of the twelve descriptors once; they all exist by now because the static
     * initializer completes before any static method of the class runs.
     */
    public static void registerAll(ExtensionRegistry control) {
       control.add(intExtension);
       control.add(firstExtension);
       control.add(secondExtension);
       control.add(thirdExtension);
       control.add(fourthExtension);
       control.add(fifthExtension);
       control.add(sixthExtension);
       control.add(enumExtension);
       control.add(seventhExtension);
       control.add(eighthExtension);
       control.add(ninthExtension);
       control.add(tenthExtension);
    }
}
