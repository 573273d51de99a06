// Stand-in for Matisse (com.zhihu.matisse), the media picker: choose() sets up a pick, MatisseActivity shows it,
// and its result Intent carries the picked Uris and paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private Matisse() {
    }

    /** The pick's result comes back to the activity that starts MatisseActivity. */
    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        return data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
