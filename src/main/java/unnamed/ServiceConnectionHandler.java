/*
 * Connection callback that logs each connect and disconnect through the manager's logger and then
 * posts the follow-up work to the manager's Handler. Because the work is posted, ConnectedRunnable
 * and DisconnectedRunnable run later on that Handler's thread rather than inside the system
 * callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionHandler implements ServiceConnection {
    final ServiceConnectionManager manager;

    ServiceConnectionHandler(ServiceConnectionManager serviceConnectionManager, ServiceConnectionConfig serviceConnectionConfig) {
        manager = serviceConnectionManager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceConnectionManager.getLogger(manager).debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // The binder is handed to the posted runnable, which runs after this callback returns.
        manager.getHandler().post(new ConnectedRunnable(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionManager.getLogger(manager).debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        // Disconnects take the same posted route, so they are queued behind any connect work
        // already posted to the same Handler.
        manager.getHandler().post(new DisconnectedRunnable(this));
    }
}
