// Stand-in for Matisse's SelectionSpec (com.zhihu.matisse.internal.entity): the settings of the next pick, written
// by SelectionCreator and read by MatisseActivity.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();
    public Set<MimeType> mimeTypeSet;
    public final List<Filter> filters = new ArrayList<>();
    public boolean showSingleMediaType;
    public int themeId;
    public boolean countable;
    public int maxSelectable = 1;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;

    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = null;
        INSTANCE.filters.clear();
        INSTANCE.showSingleMediaType = false;
        INSTANCE.themeId = 0;
        INSTANCE.countable = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.thumbnailScale = 0.5f;
        // Matisse resets the engine to a GlideEngine; here it is null, so MatisseActivity loads no
        // thumbnails until imageEngine is set.
        INSTANCE.imageEngine = null;
        return INSTANCE;
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
