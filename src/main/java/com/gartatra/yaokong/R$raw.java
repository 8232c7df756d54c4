package com.gartatra.yaokong;

public final class R$raw {
    public static int city = 2131755008;
}
