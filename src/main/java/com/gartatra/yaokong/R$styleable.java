package com.gartatra.yaokong;

public final class R$styleable {
    public static int SeekArcTheme_seekArcStyle = 0;
    public static int[] SeekArc = { 2130968661, 2130968663, 2130968836, 2130969038, 2130969540, 2130969717, 2130969720, 2130969721, 2130970161, 2130970164, 2130970253, 2130970293, 2130970400, 2130970408, 2130970457 };
    public static int SeekArc_arcColor = 0;
    public static int SeekArc_arcWidth = 1;
    public static int SeekArc_clockwise = 2;
    public static int SeekArc_enabled = 3;
    public static int SeekArc_max = 4;
    public static int SeekArc_progress = 5;
    public static int SeekArc_progressColor = 6;
    public static int SeekArc_progressWidth = 7;
    public static int SeekArc_rotation = 8;
    public static int SeekArc_roundEdges = 9;
    public static int SeekArc_startAngle = 10;
    public static int SeekArc_sweepAngle = 11;
    public static int SeekArc_thumb = 12;
    public static int SeekArc_thumbOffset = 13;
    public static int SeekArc_touchInside = 14;
    public static int[] SeekArcTheme = { 2130970181 };
    public static int[] ThermometerView = { 2130970483, 2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490, 2130970491, 2130970492, 2130970493 };
    public static int ThermometerView_tv_backgroundColor = 0;
    public static int ThermometerView_tv_borderWidth = 1;
    public static int ThermometerView_tv_bulbRadius = 2;
    public static int ThermometerView_tv_current_temp = 3;
    public static int ThermometerView_tv_fillColor = 4;
    public static int ThermometerView_tv_hot_backgroundColor = 5;
    public static int ThermometerView_tv_hot_fillColor = 6;
    public static int ThermometerView_tv_scale_text_size = 7;
    public static int ThermometerView_tv_scale_tick_color = 8;
    public static int ThermometerView_tv_scale_tick_width = 9;
    public static int ThermometerView_tv_tubeWidth = 10;
}
