package com.gartatra.yaokong;

public final class R$color {
    public static int app_color = 2131099705;
    public static int black = 2131099711;
    public static int bottom_sheet_bg = 2131099716;
    public static int button_positive = 2131099734;
    public static int d8_10 = 2131099744;
    public static int default_blue_light = 2131099745;
    public static int dialog_bg = 2131099784;
    public static int dialog_sweet_bg_color = 2131099785;
    public static int dialog_sweet_tv_color = 2131099786;
    public static int progress_gray = 2131100500;
    public static int progress_gray_dark = 2131100501;
    public static int purple_200 = 2131100546;
    public static int purple_500 = 2131100547;
    public static int purple_700 = 2131100548;
    public static int selector_main_radio = 2131100598;
    public static int teal_200 = 2131100607;
    public static int teal_700 = 2131100608;
    public static int white = 2131100624;
    public static int white_5 = 2131100629;
}
