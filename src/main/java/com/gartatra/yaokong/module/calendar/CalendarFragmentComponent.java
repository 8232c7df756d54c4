package com.gartatra.yaokong.module.calendar;

// Component type that Hilt_CalendarFragment casts its generated component to.
public interface CalendarFragmentComponent {
}
