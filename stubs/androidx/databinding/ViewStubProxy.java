// Stand-in for androidx.databinding (databinding-runtime is not served by any registry): a
// ViewStub in a binding; when the stub inflates, its layout is bound and run as part of the
// containing binding.
package androidx.databinding;

import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding containingBinding;
    private ViewDataBinding binding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener((stub, inflated) -> {
            binding = DataBindingUtil.bind(containingBinding.mBindingComponent, inflated, stub.getLayoutResource());
            containingBinding.setContainedBinding(binding);
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null until the stub inflates or when it is no binding layout. */
    public ViewDataBinding getBinding() {
        return binding;
    }
}
