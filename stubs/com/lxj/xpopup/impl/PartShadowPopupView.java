// Stands in for XPopup's PartShadowPopupView (XPopup not added).
package com.lxj.xpopup.impl;

public class PartShadowPopupView {}
