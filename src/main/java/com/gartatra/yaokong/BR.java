package com.gartatra.yaokong;

// Variable ids of the app's binding layouts (what the data-binding compiler generates, alphabetical, _all = 0).
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int page = 2;
    public static final int position = 3;
    public static final int viewModel = 5;
    public static final int vm = 6;
}
