// Stands in for XPopup's PositionPopupView (XPopup not added).
package com.lxj.xpopup.core;

public class PositionPopupView {}
