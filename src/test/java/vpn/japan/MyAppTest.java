/*
 * Checks the started MyApp: it becomes App.instance, carries the expected settings and has
 * Firebase ready, and findCurrentProcessName returns the running process whose pid is this one's.
 */
package vpn.japan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.valtavo.lib.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void startConfiguresTheAppAndFirebase() {
        // Robolectric has already run the application's onCreate, so these check its start-up
        // state.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertEquals("jp", app.countryCode);
        assertEquals("1.142", app.appVersion);
        assertTrue(app.appConfigured);
        assertNotNull(FirebaseApp.getInstance());
    }

    @Test
    public void findCurrentProcessNameMatchesThisPid() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The other process's pid is one past this one, so it never matches.
        RunningAppProcessInfo other = new RunningAppProcessInfo("vpn.japan:other", android.os.Process.myPid() + 1, null);
        RunningAppProcessInfo self = new RunningAppProcessInfo("vpn.japan:vpn", android.os.Process.myPid(), null);
        // The shadow ActivityManager lists both processes, the non-matching one first.
        shadowOf(manager).setProcesses(Arrays.asList(other, self));
        assertEquals("vpn.japan:vpn", app.findCurrentProcessName(app));

        // With no entry for this pid, the result is null.
        shadowOf(manager).setProcesses(Collections.singletonList(other));
        assertNull(app.findCurrentProcessName(app));
    }
}
