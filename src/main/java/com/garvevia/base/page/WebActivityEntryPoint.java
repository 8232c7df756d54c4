package com.garvevia.base.page;

// Component type that Hilt_WebActivity casts its generated component to.
public interface WebActivityEntryPoint {
}
