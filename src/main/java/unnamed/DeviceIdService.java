/*
 * Binder interface for fetching a device identifier string from a remote service. Stub.asInterface
 * returns the local object when the binder lives in this process, and otherwise wraps the binder
 * in a Proxy whose getDeviceId marshals the call by hand. Both sides rely on the same fixed
 * descriptor string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    public static abstract class Stub extends Binder implements DeviceIdService {
        /**
         * A null binder gives null; a local object that is not a DeviceIdService is also wrapped
         * in a Proxy.
         */
        public static DeviceIdService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iInterface == null || !(iInterface instanceof DeviceIdService)) {
                return new DeviceIdService.Stub.Proxy(obj);
            }
            return (DeviceIdService) iInterface;
        }

        public static class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Code 1 with flags 0 makes a blocking call; readException rethrows any
                    // exception the remote side wrote before the string is read.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    String ret = reply.readString();
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String getDeviceId() throws RemoteException;
}
