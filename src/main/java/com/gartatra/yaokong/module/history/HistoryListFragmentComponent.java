package com.gartatra.yaokong.module.history;

// Component type that Hilt_HistoryListFragment casts its generated component to.
public interface HistoryListFragmentComponent {
}
