/*
 * Maps a layout root's tag, of the form "layout/<name>_0", to the matching R.layout id for the
 * app's data-binding mapper; a tag not listed gives null from get, so each new bound layout needs
 * its own entry here.
 */
package generated;

import com.gartatra.yaokong.R;

import java.util.HashMap;

// The app mapper's layout lookup: root tag "layout/<name>_0" → layout id.
public class InnerLayoutIdLookup {
    /**
     * Capacity 19 rounds up to a table of 32 with a resize threshold of 24 at the default 0.75
     * load factor, so the 19 entries never trigger a resize.
     */
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(19);

    static {
        // For example, a root tagged "layout/activity_main_0" resolves to R.layout.activity_main.
        keys.put("layout/activity_main_0", R.layout.activity_main);
        keys.put("layout/fragment_air_0", R.layout.fragment_air);
        keys.put("layout/fragment_brand_0", R.layout.fragment_brand);
        keys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
        keys.put("layout/fragment_desc_0", R.layout.fragment_desc);
        keys.put("layout/fragment_fan_0", R.layout.fragment_fan);
        keys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
        keys.put("layout/fragment_home_0", R.layout.fragment_home);
        keys.put("layout/fragment_mine_0", R.layout.fragment_mine);
        keys.put("layout/fragment_search_0", R.layout.fragment_search);
        keys.put("layout/fragment_select_city_0", R.layout.fragment_select_city);
        keys.put("layout/fragment_tv_0", R.layout.fragment_tv);
        keys.put("layout/fragment_weather_0", R.layout.fragment_weather);
        keys.put("layout/item_brand_0", R.layout.item_brand);
        keys.put("layout/item_city_0", R.layout.item_city);
        keys.put("layout/item_history_0", R.layout.item_history);
        keys.put("layout/item_hot_brand_0", R.layout.item_hot_brand);
        keys.put("layout/item_hot_city_0", R.layout.item_hot_city);
        keys.put("layout/item_search_0", R.layout.item_search);
    }
}
