/*
 * Binder client for a remote OpenID lookup. asInterface returns the in-process implementation when
 * the binder has one, and otherwise wraps the binder in Proxy. Proxy.requestOpenId writes the
 * package name, key and secret into a parcel, makes a synchronous call and reads one string back.
 */
package org.dranetix.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
    public static abstract class Stub extends Binder implements IOpenId {

        public static class Proxy implements IOpenId {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String requestOpenId(String packageName, String appKey, String appSecret) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    // The token must match the one the remote side checks; asInterface queries the
                    // same string.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(appKey);
                    data.writeString(appSecret);
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote before the result string.
                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IOpenId asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A local object that is not an IOpenId is also wrapped in a Proxy.
            if (iin == null || !(iin instanceof IOpenId)) {
                return new Proxy(binder);
            }
            return (IOpenId) iin;
        }
    }
}
