/*
 * Abstract Binder base that implements BinderService and defines the constant zeroCode.
 */
package app.ipc;

import android.os.Binder;

public abstract class Stub extends Binder implements BinderService {

    public static final int zeroCode = 0;

}
