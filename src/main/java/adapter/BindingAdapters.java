package adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

// The app's binding adapters.
public class BindingAdapters {
    private BindingAdapters() {
    }

    /** {@code app:visible}: VISIBLE when true, GONE otherwise. */
    @BindingAdapter("visible")
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }
}
