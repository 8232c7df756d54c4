package callback;

import android.view.View;

// Generated click callback of the bindings: hands the click to the binding with the callback's source id.
public final class OnClickListener implements View.OnClickListener {
    final ClickCallbackHandler mListener;
    final int mSourceId;

    public OnClickListener(ClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
