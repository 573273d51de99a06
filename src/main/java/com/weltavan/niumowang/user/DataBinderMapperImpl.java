/*
 * Data-binding mapper for the user module that holds no layouts of its own. Both getDataBinder
 * overloads return null, getLayoutId maps every tag to 0, and only binding id 0 has a name.
 * Lookups it cannot serve are left to the three mappers that collectDependencies returns.
 */
package com.weltavan.niumowang.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This array is empty, and SparseIntArray.get returns 0 for absent keys, so the tag checks
     * below never throw.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.chad.library.DataBinderMapperImpl());
        dependencies.add(new com.weltavan.niumowang.app.DataBinderMapperImpl());
        return dependencies;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if(tagRequiredLayouts.get(layoutId) > 0) {
            Object viewTag = view.getTag();
            if(viewTag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before any element is read.
        if(view != null && view.length != 0) {
            if(tagRequiredLayouts.get(layoutId) > 0) {
                Object viewTag = view[0].getTag();
                if(viewTag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            // The map is empty, so this also yields 0 for every non-null tag.
            Integer tmpVal = LayoutIdHolder.layoutIdsByTag.get(tag);
            return tmpVal == null?0:tmpVal.intValue();
        }
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get gives null for any id other than 0.
        String brName = BrIdHolder.brIdNames.get(id);
        return brName;
    }

    /**
     * The JVM initialises nested holder classes only on their first use, so these tables are built
     * lazily.
     */
    private static class BrIdHolder {
        static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    private static class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(0);

        private LayoutIdHolder() {
        }
    }
}
