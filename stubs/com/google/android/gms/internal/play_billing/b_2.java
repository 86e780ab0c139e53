// Stand-in for the Google Play billing service (answers as for a user who has bought nothing).
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxyBase;

import org.json.JSONObject;

import java.util.ArrayList;

public class b_2 extends BinderProxyBase implements d_2 {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final String[] PURCHASE_LISTS = {"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"};

    public b_2() {
        this(new Service());
    }

    private b_2(Service service) {
        super(service, DESCRIPTOR);
        service.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Always answers 8, item not owned, whatever the token, while the Play service checks the
     * user's real purchases.
     */
    public Bundle Z3(String packageName, String purchaseToken, Bundle extraParams) throws RemoteException {
        return reply(8, "Item not owned: " + purchaseToken);
    }

    public Bundle a4(String packageName, String purchaseToken, Bundle extraParams) throws RemoteException {
        return reply(8, "Item not owned: " + purchaseToken);
    }

    public Bundle b4(String packageName, String first, String second) throws RemoteException {
        return item(first, second);
    }

    public Bundle c4(int apiVersion, String packageName, String sku, String type, Bundle extras) throws RemoteException {
        return item(sku, type);
    }

    /**
     * Any valid type gets empty purchase lists, never the user's purchases as the Play service
     * would return them.
     */
    public Bundle d4(String packageName, String itemType, String continuationToken, Bundle extraParams) throws RemoteException {
        return lists(itemType, PURCHASE_LISTS);
    }

    public Bundle e4(String packageName, String itemType, String continuationToken) throws RemoteException {
        return lists(itemType, PURCHASE_LISTS);
    }

    public Bundle f4(int apiVersion, String packageName, String itemType, String continuationToken, Bundle extraParams) throws RemoteException {
        return lists(itemType, PURCHASE_LISTS);
    }

    /**
     * Makes up a details entry with only productId and type for each requested id, while the Play
     * service lists only products it knows, with their prices.
     */
    public Bundle g4(int apiVersion, String packageName, String productType, Bundle itemBundle, Bundle extraParams) throws RemoteException {
        Bundle reply = lists(productType, "DETAILS_LIST");
        ArrayList<String> details = reply.getStringArrayList("DETAILS_LIST");
        if (details != null) {
            for (String id : itemBundle.getStringArrayList("ITEM_ID_LIST")) {
                details.add("{\"productId\":" + JSONObject.quote(id) + ",\"type\":" + JSONObject.quote(productType) + "}");
            }
        }
        return reply;
    }

    private static Bundle reply(int code, String message) {
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", code);
        reply.putString("DEBUG_MESSAGE", message);
        return reply;
    }

    private static Bundle lists(String type, String... keys) {
        if (!"inapp".equals(type) && !"subs".equals(type)) {
            return reply(5, "Invalid item type: " + type);
        }
        Bundle reply = reply(0, "");
        for (String key : keys) {
            reply.putStringArrayList(key, new ArrayList<>());
        }
        return reply;
    }

    private static Bundle item(String sku, String type) {
        Bundle reply = lists(type);
        return reply.getInt("RESPONSE_CODE") == 0 ? reply(8, "Item not owned: " + sku) : reply;
    }

    private static final class Service extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 5) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            data.readInt();
            Bundle answer = ((b_2) queryLocalInterface(DESCRIPTOR)).a4(data.readString(), data.readString(), null);
            reply.writeNoException();
            reply.writeInt(answer.getInt("RESPONSE_CODE"));
            return true;
        }
    }
}
