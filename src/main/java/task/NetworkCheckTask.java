/*
 * Reachability probe meant for a background thread. It always reports through the listener's
 * handleConnectivity on the main looper, whether the probe succeeds or fails.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import com.zalvelix.lecturenote.R;

import java.io.IOException;
import java.net.InetAddress;

import home.NavigationListener;

/**
 * Runs off the main thread: checks that the address named by R.string.network_check_address
 * answers, then hands the answer to handleConnectivity on the main thread.
 */
public class NetworkCheckTask implements Runnable {
    public final int kind;
    public final NavigationListener listener;

    public NetworkCheckTask(int kind, NavigationListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean reachable;
        try {
            String address = listener.activity.getString(R.string.network_check_address);
            // isReachable waits at most 2000 ms. An unknown host or any I/O failure counts as
            // unreachable.
            reachable = InetAddress.getByName(address).isReachable(2000);
        } catch (IOException e) {
            reachable = false;
        }
        // connected is a final copy because the lambda cannot capture reachable, which is assigned
        // in two places.
        boolean connected = reachable;
        new Handler(Looper.getMainLooper()).post(() -> listener.handleConnectivity(connected));
    }
}
