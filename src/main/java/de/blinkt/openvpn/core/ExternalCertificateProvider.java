/*
 * Binder interface for an external certificate provider, built on the AIDL pattern. Stub turns
 * incoming transactions 1 to 4 into getSignedData, getCertificateChain, getCertificateMetaData and
 * getSignedDataWithExtra, and Proxy writes the same calls into a remote IBinder. Both sides must
 * agree on each parcel's layout: the interface token, then a null string placeholder that Stub
 * reads and drops, then the arguments, with any Bundle preceded by an int presence marker. Each
 * reply starts with an exception header, which readException checks before the result is read.
 * Default answers locally with fixed results.
 */
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ExternalCertificateProvider extends IInterface {
    static class _Parcel {
    }

    /**
     * Transaction code 3. It may return null, which the marker protocol carries across as null.
     */
    Bundle getCertificateMetaData();

    /**
     * Transaction code 4. extras may be null and reaches the Stub as null.
     */
    byte[] getSignedDataWithExtra(byte[] data, Bundle extras) throws RemoteException;

    /**
     * Transaction code 2.
     */
    byte[] getCertificateChain();

    /**
     * Transaction code 1.
     */
    byte[] getSignedData(byte[] inBytes) throws RemoteException;

    abstract class Stub extends Binder implements ExternalCertificateProvider {
        /**
         * Int marker for an absent Bundle, used by both Stub and Proxy.
         */
        public static final int NO_BUNDLE = 0;

        @Override
        public final IBinder asBinder() {
            // A local Stub is its own binder, so callers in the same process reach the object
            // directly.
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes are checked. A token mismatch makes enforceInterface throw
            // SecurityException.
            if(code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("de.blinkt.openvpn.core.ExternalCertificateProvider");
            }

            // INTERFACE_TRANSACTION lies outside the user range, so it is answered without a token
            // check.
            if(code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("de.blinkt.openvpn.core.ExternalCertificateProvider");
                return true;
            }

            switch (code) {
                case 1: {
                    // Drops the placeholder string that Proxy writes. Skipping this read would
                    // misalign the byte array read after it.
                    data.readString();
                    byte[] _result = getSignedData(data.createByteArray());
                    // The no-exception header must come before the result, or Proxy's
                    // readException would misread the reply.
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    break;
                }
                case 2: {
                    data.readString();
                    byte[] _result = getCertificateChain();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    break;
                }
                case 3: {
                    data.readString();
                    Bundle _result = getCertificateMetaData();
                    reply.writeNoException();
                    // A leading 1 marks a present Bundle and 0 a null one. The proxy reads any
                    // nonzero value as present.
                    if (_result != null) {
                        reply.writeInt(1);
                        // A flag of 1 is PARCELABLE_WRITE_RETURN_VALUE, because this Bundle is a
                        // return value.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(NO_BUNDLE);
                    }
                    break;
                }
                case 4: {
                    data.readString();
                    byte[] _arg0 = data.createByteArray();
                    Bundle _arg1;
                    // Matches the marker written by Proxy.getSignedDataWithExtra. A nonzero value
                    // means the Bundle is read from the next position in the parcel.
                    if (data.readInt() != NO_BUNDLE) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    byte[] _result = getSignedDataWithExtra(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    break;
                }
                default: {
                    // Codes other than 1 to 4 go to Binder, which handles its own system codes and
                    // otherwise reports the code as unhandled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        /**
         * There is no constructor, so remote must be set before any call. Every method calls
         * transact on it.
         */
        public static class Proxy implements ExternalCertificateProvider {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final byte[] getSignedData(byte[] inBytes) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("de.blinkt.openvpn.core.ExternalCertificateProvider");
                    data.writeString(null);
                    data.writeByteArray(inBytes);
                    // Flag 0 makes a blocking two-way call, so reply is filled by the time
                    // transact returns.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception that the Stub side wrote into the reply header.
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final byte[] getCertificateChain() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("de.blinkt.openvpn.core.ExternalCertificateProvider");
                    data.writeString(null);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } catch (RemoteException e) {
                    // getCertificateChain and getCertificateMetaData do not declare
                    // RemoteException, so a binder failure reaches callers as an unchecked
                    // RuntimeException.
                    throw new RuntimeException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final Bundle getCertificateMetaData() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("de.blinkt.openvpn.core.ExternalCertificateProvider");
                    data.writeString(null);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    Bundle _result;
                    // Any marker other than NO_BUNDLE means a Bundle follows. NO_BUNDLE yields
                    // null.
                    if (NO_BUNDLE != reply.readInt()) {
                        _result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final byte[] getSignedDataWithExtra(byte[] data, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("de.blinkt.openvpn.core.ExternalCertificateProvider");
                    _data.writeString(null);
                    _data.writeByteArray(data);
                    // The 1 marker tells onTransact that a Bundle follows, and 0 that it is null.
                    if (extras != null) {
                        _data.writeInt(1);
                        // Flag 0 because this is an argument, not a return value.
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(NO_BUNDLE);
                    }
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Fallback implementation that makes no remote calls. getCertificateChain returns an empty
     * array and every other method returns null.
     */
    class Default implements ExternalCertificateProvider {
        @Override
        public final IBinder asBinder() {
            // No binder backs this object, so there is nothing to hand to another process.
            return null;
        }

        @Override
        public final byte[] getSignedData(byte[] inBytes) {
            return null;
        }

        @Override
        public final byte[] getCertificateChain() {
            return new byte[0];
        }

        @Override
        public final Bundle getCertificateMetaData() {
            return null;
        }

        @Override
        public final byte[] getSignedDataWithExtra(byte[] data, Bundle extras) {
            return null;
        }
    }
}
