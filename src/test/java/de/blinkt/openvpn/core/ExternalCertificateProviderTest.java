/*
 * Tests ExternalCertificateProvider's Stub and Proxy under Robolectric: calls through a Proxy
 * whose remote is a local Stub return what the Stub produced, null Bundles cross as null, the Stub
 * answers the descriptor query, and a transaction under another interface token comes back as a
 * SecurityException.
 */
package de.blinkt.openvpn.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalCertificateProviderTest {

    /** A provider that answers from its input. */
    private final ExternalCertificateProvider.Stub provider = new ExternalCertificateProvider.Stub() {
        @Override
        public Bundle getCertificateMetaData() {
            Bundle bundle = new Bundle();
            bundle.putString("alias", "client");
            return bundle;
        }

        @Override
        public byte[] getSignedDataWithExtra(byte[] data, Bundle extras) {
            return (new String(data) + ":" + extras.getString("alg")).getBytes();
        }

        @Override
        public byte[] getCertificateChain() {
            return new byte[]{1, 2, 3};
        }

        // Swaps the first two bytes, so an input shorter than two bytes throws; {7, 8} comes back
        // as {8, 7}.
        @Override
        public byte[] getSignedData(byte[] inBytes) {
            return new byte[]{inBytes[1], inBytes[0]};
        }
    };

    @Test
    public void proxyCallsReachTheProvider() throws Exception {
        // The Proxy is built empty and its remote is set by hand to the local Stub.
        ExternalCertificateProvider.Stub.Proxy proxy = new ExternalCertificateProvider.Stub.Proxy();
        proxy.remote = provider;
        assertArrayEquals(new byte[]{8, 7}, proxy.getSignedData(new byte[]{7, 8}));
        assertArrayEquals(new byte[]{1, 2, 3}, proxy.getCertificateChain());
        assertEquals("client", proxy.getCertificateMetaData().getString("alias"));
        Bundle extras = new Bundle();
        extras.putString("alg", "RSA");
        assertEquals("sign:RSA", new String(proxy.getSignedDataWithExtra("sign".getBytes(), extras)));
    }

    @Test
    public void absentBundlesCrossAsNull() throws Exception {
        ExternalCertificateProvider.Stub.Proxy proxy = new ExternalCertificateProvider.Stub.Proxy();
        proxy.remote = new ExternalCertificateProvider.Stub() {
            @Override
            public Bundle getCertificateMetaData() {
                return null;
            }

            @Override
            public byte[] getSignedDataWithExtra(byte[] data, Bundle extras) {
                return String.valueOf(extras).getBytes();
            }

            @Override
            public byte[] getCertificateChain() {
                return null;
            }

            @Override
            public byte[] getSignedData(byte[] inBytes) {
                return null;
            }
        };
        // A raw transaction, code 3, with the interface token and a null string; the test expects
        // no exception and then an int 0 in the reply.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("de.blinkt.openvpn.core.ExternalCertificateProvider");
        data.writeString(null);
        Parcel reply = Parcel.obtain();
        proxy.remote.transact(3, data, reply, 0);
        // readException throws if the Stub wrote an exception, and must run before the payload is
        // read.
        reply.readException();
        assertEquals(0, reply.readInt());
        assertNull(proxy.getCertificateMetaData());
        // The Stub sees null extras, and String.valueOf turns them into "null".
        assertEquals("null", new String(proxy.getSignedDataWithExtra("sign".getBytes(), null)));
    }

    @Test
    public void descriptorQueryAndForeignTokens() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is Binder's request for the descriptor; the reply is rewound to
        // position 0 before it is read.
        provider.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
        reply.setDataPosition(0);
        assertEquals("de.blinkt.openvpn.core.ExternalCertificateProvider", reply.readString());

        Parcel foreign = Parcel.obtain();
        foreign.writeInterfaceToken("some.other.Interface");
        foreign.writeString(null);
        Parcel refused = Parcel.obtain();
        // A foreign token: the test expects the failure written to the reply, rethrown by
        // readException as SecurityException.
        provider.transact(2, foreign, refused, 0);
        assertThrows(SecurityException.class, refused::readException);
    }
}
