package com.gartatra.yaokong;

public final class R$string {
    public static int app_name = 2131820719;
}
