/*
 * Client side of a binder interface with descriptor IDynamiteLoader. Each method writes
 * remoteObject through e_2.b into the Parcel from s(), then its other arguments in declaration
 * order, and sends it to o with a fixed code. It then turns the strong binder read from the reply
 * into a RemoteObject via RemoteObject.Stub.fromBinder and recycles the reply. The codes (2, 4, 7
 * and 8) are what tell the methods apart on the receiving side.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteObject;

public final class DynamiteLoaderProxy extends com.google.android.gms.internal.common.a_2 {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 0);
    }

    public final RemoteObject createModuleContext(RemoteObject remoteObject, String moduleName, int version) throws RemoteException {
        Parcel data = s();
        com.google.android.gms.internal.common.e_2.b(data, remoteObject);
        data.writeString(moduleName);
        data.writeInt(version);
        // Code 2; the receiver must read remoteObject, name and version in exactly this order.
        Parcel reply = o(2, data);
        RemoteObject result = RemoteObject.Stub.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject loadModuleWithFlag(RemoteObject remoteObject, String moduleName, boolean flag, long longValue) throws RemoteException {
        Parcel data = s();
        com.google.android.gms.internal.common.e_2.b(data, remoteObject);
        data.writeString(moduleName);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(longValue);
        Parcel reply = o(7, data);
        RemoteObject result = RemoteObject.Stub.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleContextLocal(RemoteObject remoteObject, String moduleName, int version) throws RemoteException {
        Parcel data = s();
        com.google.android.gms.internal.common.e_2.b(data, remoteObject);
        data.writeString(moduleName);
        data.writeInt(version);
        // Same payload layout as createModuleContext; only code 4 differs.
        Parcel reply = o(4, data);
        RemoteObject result = RemoteObject.Stub.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleContextWithFallback(RemoteObject remoteObject, String moduleName, int version, RemoteObject fallback) throws RemoteException {
        Parcel data = s();
        com.google.android.gms.internal.common.e_2.b(data, remoteObject);
        data.writeString(moduleName);
        data.writeInt(version);
        // The fallback object goes last, after version, and the call uses code 8.
        com.google.android.gms.internal.common.e_2.b(data, fallback);
        Parcel reply = o(8, data);
        RemoteObject result = RemoteObject.Stub.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
