package com.gartatra.yaokong;

public final class R$layout {
    public static int activity_main = 2131492910;
    public static int activity_splash = 2131492911;
    public static int dialog_match = 2131493057;
    public static int dialog_reactive = 2131493058;
    public static int fragment_air = 2131493059;
    public static int fragment_brand = 2131493060;
    public static int fragment_calendar = 2131493061;
    public static int fragment_desc = 2131493062;
    public static int fragment_fan = 2131493063;
    public static int fragment_history_list = 2131493064;
    public static int fragment_home = 2131493065;
    public static int fragment_mine = 2131493066;
    public static int fragment_search = 2131493067;
    public static int fragment_select_city = 2131493068;
    public static int fragment_tv = 2131493069;
    public static int fragment_weather = 2131493070;
    public static int item_brand = 2131493073;
    public static int item_city = 2131493074;
    public static int item_history = 2131493075;
    public static int item_hot_brand = 2131493076;
    public static int item_hot_city = 2131493077;
    public static int item_search = 2131493079;
}
