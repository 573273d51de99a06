/*
 * Concrete binding for a layout with no variables and no observed fields. Every binding hook
 * therefore does nothing, and setVariable reports each id as unknown.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding made for home_site_layout_seize_where: it has no variables, so nothing is rebound.
 */
public class HomeSiteLayoutSeizeWhereBindingImpl extends HomeSiteLayoutSeizeWhereBinding {

    public HomeSiteLayoutSeizeWhereBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing in the layout is observed.
        super(bindingComponent, root, 0);
        // Clears the root's tag before setRootTag stores this binding there, so a later bind on
        // the view finds this instance.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
