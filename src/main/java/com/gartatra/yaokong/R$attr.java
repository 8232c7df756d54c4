package com.gartatra.yaokong;

public final class R$attr {
    public static int arcColor = 2130968661;
    public static int arcWidth = 2130968663;
    public static int clockwise = 2130968836;
    public static int enabled = 2130969038;
    public static int max = 2130969540;
    public static int progress = 2130969717;
    public static int progressColor = 2130969720;
    public static int progressWidth = 2130969721;
    public static int rotation = 2130970161;
    public static int roundEdges = 2130970164;
    public static int seekArcStyle = 2130970181;
    public static int startAngle = 2130970253;
    public static int sweepAngle = 2130970293;
    public static int thumb = 2130970400;
    public static int thumbOffset = 2130970408;
    public static int touchInside = 2130970457;
    public static int tv_backgroundColor = 2130970483;
    public static int tv_borderWidth = 2130970484;
    public static int tv_bulbRadius = 2130970485;
    public static int tv_current_temp = 2130970486;
    public static int tv_fillColor = 2130970487;
    public static int tv_hot_backgroundColor = 2130970488;
    public static int tv_hot_fillColor = 2130970489;
    public static int tv_scale_text_size = 2130970490;
    public static int tv_scale_tick_color = 2130970491;
    public static int tv_scale_tick_width = 2130970492;
    public static int tv_tubeWidth = 2130970493;
}
