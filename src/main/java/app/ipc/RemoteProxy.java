/*
 * Holds a caller-assigned IBinder in a public field and returns it unchanged from asBinder.
 */
package app.ipc;

import android.os.IBinder;

public final class RemoteProxy implements BinderService {
    public IBinder mBinder;

    @Override
    public final IBinder asBinder() {
        return mBinder;
    }
}
