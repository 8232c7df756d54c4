package com.gartatra.yaokong;

public final class R$style {
    public static int AppTheme = 2131886096;
    public static int AppTheme_Splash = 2131886097;
    public static int ButtonStyle = 2131886382;
    public static int QMUI_SliderThumb = 2131886502;
    public static int SheetDialogAnimation = 2131886596;
    public static int bottom_sheet_title_style = 2131887353;
    public static int dialog_alarm = 2131887356;
    public static int tab_text_size = 2131887363;
}
