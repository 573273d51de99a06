// Stand-in for androidx.databinding (databinding-runtime is not served by any registry): inflates
// and binds data-binding layouts. The app build would generate one mapper over all modules; here
// the modules' DataBinderMapperImpl classes are loaded by name (a class not on the class path is
// skipped) together with the mappers they depend on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final String[] APP_MAPPERS = {
            "com.weltavan.niumowang.DataBinderMapperImpl",
            "com.weltavan.niumowang.app.DataBinderMapperImpl",
            "com.weltavan.niumowang.order.DataBinderMapperImpl",
            "com.weltavan.niumowang.show.DataBinderMapperImpl",
            "com.weltavan.niumowang.transfer.DataBinderMapperImpl",
            "com.weltavan.niumowang.user.DataBinderMapperImpl",
            "com.weltavan.android.monitor.DataBinderMapperImpl"};
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();
    private static DataBindingComponent sDefaultComponent;

    static {
        for (String name : APP_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // that module is not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
        }
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : MAPPERS) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        MAPPERS.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(sDefaultComponent, content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** The binding of a layout's root view; null when no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        for (int i = 0; binding == null && i < MAPPERS.size(); i++) {
            binding = MAPPERS.get(i).getDataBinder(bindingComponent, root, layoutId);
        }
        return (T) binding;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent bindingComponent,
            ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(startChildren + i);
        }
        ViewDataBinding binding = null;
        for (int i = 0; binding == null && i < MAPPERS.size(); i++) {
            binding = MAPPERS.get(i).getDataBinder(bindingComponent, roots, layoutId);
        }
        return (T) binding;
    }
}
