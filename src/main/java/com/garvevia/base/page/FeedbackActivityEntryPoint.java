package com.garvevia.base.page;

// Component type that Hilt_FeedbackActivity casts its generated component to.
public interface FeedbackActivityEntryPoint {
}
