// Stands in for XPopup's AttachPopupView (XPopup not added).
package com.lxj.xpopup.core;

public class AttachPopupView {}
