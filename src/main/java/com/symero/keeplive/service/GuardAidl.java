/*
 * Defines a cross-process Binder contract with one call, keepAlive, which takes two strings and an
 * int, plus the stub and proxy pair that carries that call between processes. A caller turns an
 * IBinder into this interface with Stub.asInterface. If the binder lives in the same process, that
 * returns the local Stub; otherwise it wraps the binder in Proxy. Proxy writes the descriptor
 * token and the three arguments into a Parcel and sends transaction code 1. On the receiving side,
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * implementation.
 */
package com.symero.keeplive.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GuardAidl extends IInterface {

    void keepAlive(String appChannel, String buildCode, int cycleTime) throws RemoteException;

    abstract class Stub extends Binder implements GuardAidl {

        public Stub() {
            // Registers this object under the descriptor string, which is what lets
            // queryLocalInterface in asInterface find it when caller and service share a process.
            this.attachInterface(this, "com.symero.keeplive.service.GuardAidl");
        }

        public static GuardAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface("com.symero.keeplive.service.GuardAidl");
            // A non-null result means the binder is this process's own Stub, so the call goes
            // straight to it with no parceling.
            if (iIn != null && iIn instanceof GuardAidl) {
                return (GuardAidl) iIn;
            }
            return new Proxy(obj);
        }

        public static GuardAidl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // The token check rejects parcels written for another interface. The reads
                    // after it must match the Proxy's write order exactly: string, string, int.
                    data.enforceInterface("com.symero.keeplive.service.GuardAidl");
                    this.keepAlive(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                // interface descriptor query
                case 1598968902:
                    reply.writeString("com.symero.keeplive.service.GuardAidl");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements GuardAidl {

            /**
             * Static, so it is shared by every Proxy. It stays null unless something assigns it,
             * and it is used only for calls the remote binder did not handle.
             */
            public static GuardAidl sDefaultImpl = null;

            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void keepAlive(String appChannel, String buildCode, int cycleTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.symero.keeplive.service.GuardAidl");
                    data.writeString(appChannel);
                    data.writeString(buildCode);
                    data.writeInt(cycleTime);
                    // transact returns false when the remote side did not handle code 1. Only in
                    // that case, and only with a default implementation set, is the call rerouted.
                    // Otherwise readException rethrows any exception the service reported.
                    if (!mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().keepAlive(appChannel, buildCode, cycleTime);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
