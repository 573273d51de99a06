// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse): sets up the next pick; the caller then starts
// MatisseActivity itself.
package com.zhihu.matisse;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.Set;

public final class SelectionCreator {
    private final SelectionSpec spec;

    SelectionCreator(Set<MimeType> mimeTypes) {
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
    }

    /**
     * Matisse throws IllegalArgumentException on a null filter; this stub adds it to the list.
     */
    public SelectionCreator addFilter(Filter filter) { spec.filters.add(filter); return this; }
    public SelectionCreator showSingleMediaType(boolean single) { spec.showSingleMediaType = single; return this; }
    public SelectionCreator theme(int themeId) { spec.themeId = themeId; return this; }
    public SelectionCreator countable(boolean countable) { spec.countable = countable; return this; }
    /**
     * Matisse rejects a scale outside (0, 1]; this stub takes any value.
     */
    public SelectionCreator thumbnailScale(float scale) { spec.thumbnailScale = scale; return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { spec.imageEngine = engine; return this; }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        spec.maxSelectable = maxSelectable;
        return this;
    }
}
