package app.ipc;

/** The AIDL interface that Stub and RemoteProxy implement. */
public interface BinderService extends android.os.IInterface {}
