/*
 * Client side of the IDynamiteLoaderV2 binder interface. Both methods write remoteObject, name,
 * version and extra in that order into the Parcel from s(). They send it to o and wrap the strong
 * binder from the reply as a RemoteObject before recycling the reply.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteObject;

public final class DynamiteLoaderV2Proxy extends com.google.android.gms.internal.common.a_2 {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
    }

    public final RemoteObject createModuleContextV2(RemoteObject remoteObject, String moduleName, int version, RemoteObject extra) throws RemoteException {
        Parcel data = s();
        com.google.android.gms.internal.common.e_2.b(data, remoteObject);
        data.writeString(moduleName);
        data.writeInt(version);
        com.google.android.gms.internal.common.e_2.b(data, extra);
        // Code 2 selects this call; the payload layout is identical to the Local variant.
        Parcel reply = o(2, data);
        RemoteObject result = RemoteObject.Stub.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleContextV2Local(RemoteObject remoteObject, String moduleName, int version, RemoteObject extra) throws RemoteException {
        Parcel data = s();
        com.google.android.gms.internal.common.e_2.b(data, remoteObject);
        data.writeString(moduleName);
        data.writeInt(version);
        com.google.android.gms.internal.common.e_2.b(data, extra);
        // Only transaction code 3 distinguishes this call from createModuleContextV2.
        Parcel reply = o(3, data);
        RemoteObject result = RemoteObject.Stub.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
