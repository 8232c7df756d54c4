/*
 * Maps layout resource ids to binding classes. A static table turns each of the module's 19
 * layouts into a small index. getDataBinder switches on that index and checks the root view's tag
 * before building the matching binding. getLayoutId and convertBrIdToString answer reverse lookups
 * from two lookup tables. Layouts missing from the table yield null, so other mappers, such as
 * those listed by collectDependencies, can handle them.
 */
package com.gartatra.yaokong;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.PartGetter;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.databinding.ActivityMainBindingImpl;
import com.gartatra.yaokong.databinding.FragmentAirBindingImpl;
import com.gartatra.yaokong.databinding.FragmentBrandBindingImpl;
import com.gartatra.yaokong.databinding.FragmentCalendarBindingImpl;
import com.gartatra.yaokong.databinding.FragmentDescBindingImpl;
import com.gartatra.yaokong.databinding.FragmentFanBindingImpl;
import com.gartatra.yaokong.databinding.FragmentHistoryListBindingImpl;
import com.gartatra.yaokong.databinding.FragmentHomeBindingImpl;
import com.gartatra.yaokong.databinding.FragmentMineBindingImpl;
import com.gartatra.yaokong.databinding.FragmentSearchBindingImpl;
import com.gartatra.yaokong.databinding.FragmentSelectCityBindingImpl;
import com.gartatra.yaokong.databinding.FragmentTvBindingImpl;
import com.gartatra.yaokong.databinding.FragmentWeatherBindingImpl;
import com.gartatra.yaokong.databinding.ItemBrandBindingImpl;
import com.gartatra.yaokong.databinding.ItemCityBindingImpl;
import com.gartatra.yaokong.databinding.ItemHistoryBindingImpl;
import com.gartatra.yaokong.databinding.ItemHotBrandBindingImpl;
import com.gartatra.yaokong.databinding.ItemHotCityBindingImpl;
import com.gartatra.yaokong.databinding.ItemSearchBindingImpl;

import java.util.ArrayList;
import java.util.List;

import generated.InnerBrLookup;
import generated.InnerLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The key is the layout resource id and the value is a 1-based index used by the switch in
     * getDataBinder. 0 is never stored, so SparseIntArray's default of 0 for a missing key means
     * the layout is not one of this module's.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 19 matches the entries put below, so the array need not grow while it is
        // filled.
        SparseIntArray sparseIntArray = new SparseIntArray(19);
        layoutIds = sparseIntArray;
        // These indexes must stay in step with the case labels in getDataBinder; adding a layout
        // needs a new put and a new case with the same number.
        sparseIntArray.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.fragment_air, 2);
        layoutIds.put(R.layout.fragment_brand, 3);
        layoutIds.put(R.layout.fragment_calendar, 4);
        layoutIds.put(R.layout.fragment_desc, 5);
        layoutIds.put(R.layout.fragment_fan, 6);
        layoutIds.put(R.layout.fragment_history_list, 7);
        layoutIds.put(R.layout.fragment_home, 8);
        layoutIds.put(R.layout.fragment_mine, 9);
        layoutIds.put(R.layout.fragment_search, 10);
        layoutIds.put(R.layout.fragment_select_city, 11);
        layoutIds.put(R.layout.fragment_tv, 12);
        layoutIds.put(R.layout.fragment_weather, 13);
        layoutIds.put(R.layout.item_brand, 14);
        layoutIds.put(R.layout.item_city, 15);
        layoutIds.put(R.layout.item_history, 16);
        layoutIds.put(R.layout.item_hot_brand, 17);
        layoutIds.put(R.layout.item_hot_city, 18);
        layoutIds.put(R.layout.item_search, 19);
    }

    /**
     * Returns a fresh list on each call holding the base-adapters mapper and the com.garvevia.base
     * module's mapper, so layouts owned by those modules can be resolved by their own mappers
     * rather than this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garvevia.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout from another module gets 0 here and skips straight to the final return of null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag names the layout file and its variant. Without one the view did not come
            // through data binding inflation, so this fails before any binding is built.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.fragment_tv maps to 12, and a root tagged layout/fragment_tv_0
            // yields a FragmentTvBindingImpl. Any other tag, such as layout/fragment_tv_1, throws
            // IllegalArgumentException with the received tag in the message. Each case accepts
            // only the _0 variant.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for activity_main is invalid. Received: "));
                }
                case  2: {
                    if("layout/fragment_air_0".equals(tag)) {
                        return new FragmentAirBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_air is invalid. Received: "));
                }
                case  3: {
                    if("layout/fragment_brand_0".equals(tag)) {
                        return new FragmentBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_brand is invalid. Received: "));
                }
                case  4: {
                    if("layout/fragment_calendar_0".equals(tag)) {
                        return new FragmentCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_calendar is invalid. Received: "));
                }
                case  5: {
                    if("layout/fragment_desc_0".equals(tag)) {
                        return new FragmentDescBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_desc is invalid. Received: "));
                }
                case  6: {
                    if("layout/fragment_fan_0".equals(tag)) {
                        return new FragmentFanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_fan is invalid. Received: "));
                }
                case  7: {
                    if("layout/fragment_history_list_0".equals(tag)) {
                        return new FragmentHistoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_history_list is invalid. Received: "));
                }
                case  8: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_home is invalid. Received: "));
                }
                case  9: {
                    if("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_mine is invalid. Received: "));
                }
                case  10: {
                    if("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_search is invalid. Received: "));
                }
                case  11: {
                    if("layout/fragment_select_city_0".equals(tag)) {
                        return new FragmentSelectCityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_select_city is invalid. Received: "));
                }
                case  12: {
                    if("layout/fragment_tv_0".equals(tag)) {
                        return new FragmentTvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_tv is invalid. Received: "));
                }
                case  13: {
                    if("layout/fragment_weather_0".equals(tag)) {
                        return new FragmentWeatherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for fragment_weather is invalid. Received: "));
                }
                case  14: {
                    if("layout/item_brand_0".equals(tag)) {
                        return new ItemBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for item_brand is invalid. Received: "));
                }
                case  15: {
                    if("layout/item_city_0".equals(tag)) {
                        return new ItemCityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for item_city is invalid. Received: "));
                }
                case  16: {
                    if("layout/item_history_0".equals(tag)) {
                        return new ItemHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for item_history is invalid. Received: "));
                }
                case  17: {
                    if("layout/item_hot_brand_0".equals(tag)) {
                        return new ItemHotBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for item_hot_brand is invalid. Received: "));
                }
                case  18: {
                    if("layout/item_hot_city_0".equals(tag)) {
                        return new ItemHotCityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for item_hot_city is invalid. Received: "));
                }
                case  19: {
                    if("layout/item_search_0".equals(tag)) {
                        return new ItemSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(PartGetter.concat(tag, "The tag for item_search is invalid. Received: "));
                }
            }
        }
        // Reached only for layout ids missing from layoutIds; every id in the table either returns
        // a binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, which keeps the views[0] access
        // below from failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag throws just as in the
            // single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same value given for an unknown tag, so callers
        // cannot tell the two apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.keys.get(tag);
        // A tag not in the lookup gives null, which becomes 0 here instead of causing a
        // NullPointerException on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns whatever InnerBrLookup.keys holds for the id, with no default applied here.
        String tmpVal = InnerBrLookup.keys.get(localId);
        return tmpVal;
    }

}
