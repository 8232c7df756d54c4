package callback;

import android.view.View;

// The generated OnClickListener.Listener: a binding that handles its own click callbacks by source id.
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
