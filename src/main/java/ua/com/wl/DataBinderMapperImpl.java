/*
 * Creates the Android data binding object for each of four layouts and resolves layout tags back
 * to layout resource ids. getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that constant, checks the root view's tag string,
 * and builds the matching binding class. getLayoutId works in reverse, turning a tag string into
 * an R.layout id through InnerLayoutIdLookup. The two tables must hold the same four layouts with
 * the same tag strings, or the two directions disagree.
 */
package ua.com.wl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.filter.ActivityMainBinding;
import app.databinding.filter.FragmentHomeBinding;
import app.databinding.filter.FragmentPromotionsBinding;
import app.databinding.filter.OrderFilterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.com.wl.dongustavo.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means "not one of these layouts"; the > 0 checks in both getDataBinder methods rely on this.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_FRAGMENTHOME = 2;

    private static final int LAYOUT_FRAGMENTPROMOTIONS = 3;

    private static final int LAYOUT_FRAGMENTPROMOTIONSFILTER = 4;

    /**
     * Keys are R.layout ids and values the local constants above; the initial capacity of 4
     * matches the four entries put in below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotions_filter, LAYOUT_FRAGMENTPROMOTIONSFILTER);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two more mappers are returned, the base adapters mapper first and then the ua.com.wl.dlp
        // module mapper; this class itself holds only its own four layouts.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ua.com.wl.dlp.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 here, skips the whole block and reaches the null at the
        // end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag must equal the exact string for that layout: a view from fragment_home
            // tagged "layout/fragment_home_0" gets a FragmentHomeBinding, while any other non-null
            // tag throws IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROMOTIONS: {
                    if ("layout/fragment_promotions_0".equals(tag)) {
                        return new FragmentPromotionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROMOTIONSFILTER: {
                    // This layout is bound with OrderFilterBinding, a class not named after the
                    // layout, so renaming either side means updating this case.
                    if ("layout/fragment_promotions_filter_0".equals(tag)) {
                        return new OrderFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_promotions_filter is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root variant returns null for a null or empty array; for a known layout it
        // only requires a tag on the first view, and it returns null in every case that does not
        // throw.
        if(views == null || views.length == 0) {
            return null;
        }
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the same "none" value the sparse array uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        /**
         * Reverse table from tag string to R.layout id; its four entries mirror the static block
         * of INTERNAL_LAYOUT_ID_LOOKUP.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
            sKeys.put("layout/fragment_promotions_filter_0", R.layout.fragment_promotions_filter);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Scans the public fields of BR one by one and returns the name of the first field whose
        // int value equals localId, or null if none matches; fields that cannot be read are
        // skipped.
        for (java.lang.reflect.Field field : ua.com.wl.dongustavo.BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) return field.getName();
            } catch (IllegalAccessException ignored) {
            }
        }
        return null;
    }
}
