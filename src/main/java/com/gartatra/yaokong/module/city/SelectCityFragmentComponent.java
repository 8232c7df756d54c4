package com.gartatra.yaokong.module.city;

// Component type that Hilt_SelectCityFragment casts its generated component to.
public interface SelectCityFragmentComponent {
}
