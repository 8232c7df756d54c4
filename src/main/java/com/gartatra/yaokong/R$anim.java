package com.gartatra.yaokong;

public final class R$anim {
    public static int sheet_dialog_in = 2130772071;
    public static int sheet_dialog_out = 2130772072;
}
