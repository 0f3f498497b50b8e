/*
 * Prints a walkthrough of the library: the started MyApp's settings, a server list dialog's rows
 * under the free and fastest filters and a search, a five-star rating, and each Proxy call
 * answered by a local Provider. It asserts nothing; the printed lines are its result.
 */
package vpn.japan;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.valtavo.lib.App;
import com.valtavo.lib.R;
import com.valtavo.lib.view.RateUsDialog;
import com.valtavo.lib.view.ServerListDialog;

import de.blinkt.openvpn.core.ExternalCertificateProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The README's start command: the host starts MyApp, and a caller uses the library parts. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Four fixed hosts with pings 80, 20, 50 and 120, so each filter visibly changes the rows.
     */
    static class Servers extends ServerListDialog {
        Servers(Context context) {
            super(context);
        }

        @Override
        public void refresh() {
            adapter.setHosts(Arrays.asList(new App.VpnHost("Tokyo", false, 80), new App.VpnHost("Osaka Pro", true, 20),
                    new App.VpnHost("Nagoya", false, 50), new App.VpnHost("Sapporo Pro", true, 120)));
        }
    }

    /**
     * Answers each call from its input, so the printed output shows what crossed the Proxy.
     */
    static class Provider extends ExternalCertificateProvider.Stub {
        @Override
        public byte[] getSignedData(byte[] inBytes) {
            return new StringBuilder(new String(inBytes)).reverse().toString().getBytes();
        }

        @Override
        public byte[] getCertificateChain() {
            return "certificate chain".getBytes();
        }

        @Override
        public Bundle getCertificateMetaData() {
            Bundle bundle = new Bundle();
            bundle.putString("alias", "client");
            return bundle;
        }

        @Override
        public byte[] getSignedDataWithExtra(byte[] data, Bundle extras) {
            return (extras.getString("alg") + " signed " + new String(data)).getBytes();
        }
    }

    /**
     * Idles 400 ms so a pending search and layout have run, then prints each row's text.
     */
    private static void print(String title, Servers dialog) {
        ShadowLooper.idleMainLooper(400, MILLISECONDS);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < dialog.serverList.getChildCount(); i++) {
            rows.add(((TextView) dialog.serverList.getChildAt(i)).getText().toString());
        }
        System.out.println(title + ": " + rows);
    }

    @Test
    public void run() throws Exception {
        // The cast holds only if the application Robolectric started is MyApp.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        System.out.println("MyApp started: country " + app.countryCode + ", version " + app.appVersion);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Servers servers = new Servers(activity);
        servers.show();
        print("Servers", servers);
        // Free prints [Tokyo, Nagoya]; fastest then keeps pro hosts and prints all four by ping:
        // Osaka Pro, Nagoya, Tokyo, Sapporo Pro.
        servers.findViewById(R.id.free_btn).performClick();
        print("Free", servers);
        servers.findViewById(R.id.fastest_btn).performClick();
        print("Fastest", servers);
        // Matched case-insensitively, "pro" keeps Osaka Pro and Sapporo Pro, still in ping order.
        servers.searchField.setText("pro");
        print("Fastest, search \"pro\"", servers);
        servers.dismiss();

        RateUsDialog rateUs = new RateUsDialog(activity) {
        };
        rateUs.show();
        // Five stars from the user is at least four, so the store page opens and the dialog is
        // dismissed, printing showing false.
        rateUs.ratingBar.getOnRatingBarChangeListener().onRatingChanged(rateUs.ratingBar, 5, true);
        System.out.println("Rated 5 stars: opened " + shadowOf(activity).getNextStartedActivity().getData()
                + ", dialog showing " + rateUs.isShowing());

        ExternalCertificateProvider.Stub.Proxy proxy = new ExternalCertificateProvider.Stub.Proxy();
        // The Proxy is pointed straight at the local Provider, so no service binding is needed.
        proxy.remote = new Provider();
        Bundle extras = new Bundle();
        extras.putString("alg", "RSA");
        // Prints "olleh" here and, for the extra call below, "RSA signed data".
        System.out.println("getSignedData(\"hello\") = " + new String(proxy.getSignedData("hello".getBytes())));
        System.out.println("getCertificateChain() = " + new String(proxy.getCertificateChain()));
        System.out.println("getCertificateMetaData() alias = " + proxy.getCertificateMetaData().getString("alias"));
        System.out.println("getSignedDataWithExtra(\"data\", alg RSA) = " + new String(proxy.getSignedDataWithExtra("data".getBytes(), extras)));
    }
}
