/*
 * Binder interface with two calls: setValue sends a ValueInfo, and getAllKeys returns a list of
 * key strings. Stub is the receiving side. Its onTransact reads each call by transaction code and
 * dispatches to the subclass's implementation. asInterface returns the Stub object itself when it
 * lives in the same process; otherwise it wraps the binder in a proxy that writes each call into
 * Parcels. Both sides must agree on the descriptor string, the transaction codes and the field
 * order: the token first, then for setValue a 1/0 presence flag, and replies with the exception
 * header before any result.
 */
package com.ximalaya.ting.android.xmlymmkv;

import android.os.IInterface;
import android.os.RemoteException;

import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public interface MmkvValueOperation extends IInterface {

    void setValue(ValueInfo value) throws RemoteException;

    List<String> getAllKeys() throws RemoteException;

    abstract class Stub extends android.os.Binder implements com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation {

        public Stub() {
            // Registers the descriptor so that queryLocalInterface in the same process returns
            // this object.
            this.attachInterface(this, "com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
        }

        public static com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
            // In-process callers get the object directly, so calls skip parceling altogether.
            if (((iin != null) && (iin instanceof com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation))) {
                return ((com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation) iin);
            }
            // Any other binder is treated as remote and wrapped, so every call goes through
            // transact.
            return new MmkvValueOperationProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            java.lang.String descriptor = "com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation";
            switch (code) {
                // Answers the framework's descriptor query without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_setValue: {
                    // Rejects a call whose interface token does not match the descriptor the proxy
                    // wrote.
                    data.enforceInterface(descriptor);
                    ValueInfo _arg0;
                    // The presence flag written by the proxy: 0 means the caller passed null.
                    if ((0 != data.readInt())) {
                        _arg0 = ValueInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.setValue(_arg0);
                    // The no-exception marker must come before any result, because the proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAllKeys: {
                    data.enforceInterface(descriptor);
                    List<String> result = this.getAllKeys();
                    reply.writeNoException();
                    // A null list is written as a -1 length, which createStringArrayList on the
                    // proxy side reads back as null.
                    reply.writeStringList(result);
                    return true;
                }
                default: {
                    // Unknown codes are handed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class MmkvValueOperationProxy implements com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation {

            private android.os.IBinder remote;

            MmkvValueOperationProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void setValue(ValueInfo info) throws RemoteException {
                AppMethodBeat.i(43547);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
                    // Writes 1 followed by the parcelled object, or just 0 for null, matching the
                    // Stub's read.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes this a two-way call, so the calling thread blocks until the
                    // remote side replies.
                    remote.transact(com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation.Stub.TRANSACTION_setValue, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(43547);
                }
            }

            @Override
            public List<String> getAllKeys() throws RemoteException {
                AppMethodBeat.i(43554);
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.util.List<String> _result;
                try {
                    _data.writeInterfaceToken("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
                    remote.transact(com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation.Stub.TRANSACTION_getAllKeys, _data, _reply, 0);
                    _reply.readException();
                    // Read after the exception header, in the same order the Stub wrote them.
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(43554);
                }
                return _result;
            }
        }

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in declaration order. Reordering them
         * breaks calls between processes built with different orders.
         */
        static final int TRANSACTION_setValue = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_getAllKeys = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }
}
