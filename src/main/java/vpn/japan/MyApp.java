/*
 * Sets fixed configuration values on an App subclass, then at startup initializes Firebase, gives
 * WebView a per-process data directory in non-main processes on API 28 and later, and finishes
 * with Dagger injection.
 */
package vpn.japan;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.valtavo.lib.App;
import com.valtavo.lib.injection.DaggerAppComponent;

import java.util.Iterator;

public class MyApp extends App {
    @Override
    public final void configure() {
        // Called from onCreate, so these values are set before Firebase and injection run.
        countryCode = "jp";
        appVersion = "1.142";
        appConfigured = true;
    }

    public MyApp() {
        startDelayMillis = 0L;
        // 3 hours
        refreshIntervalMillis = 10800000L;
    }

    @Override
    public final String findCurrentProcessName(App app)
    {
        ActivityManager manager = (ActivityManager)app.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        // Scans every running process of the app for the one whose pid matches this process;
        // returns null when none matches.
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = manager.getRunningAppProcesses().iterator();
        while(iterator.hasNext())
        {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            if(info.pid == pid)
                return info.processName;
        }
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Runs after instance is assigned, so the instance is set when configuration happens.
        configure();
        FirebaseApp.initializeApp(this);
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            // Any Throwable is swallowed, e.g. the IllegalStateException WebView throws once it is
            // already in use in this process.
            try {
                // WebView needs a separate data directory in each non-main process
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Throwable ignored) {
            }
        }
        // Injection comes last, after configuration and Firebase initialization.
        DaggerAppComponent.builder().application(this).build().inject(this);
    }
}
