// Stands in for XPopup's BubbleAttachPopupView (XPopup not added): the member TaskRunnable calls.
package com.lxj.xpopup.core;

public class BubbleAttachPopupView { public void h() {} }
