// Stands in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): ObservableField.
package androidx.databinding;

import java.io.Serializable;

/**
 * A value that notifies its callbacks (and the bindings that registered it) when it is set to another value.
 * {@code set} takes the platform type {@code T}, so Kotlin callers may pass a nullable value.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
