/*
 * A data-binding mapper that resolves no layouts. Both getDataBinder forms return null, and
 * getLayoutId returns 0 for any tag, so the runtime finds no bindings here.
 */
package com.braranor.bose.commontools;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The commontools module's own mapper, as the data-binding compiler writes it for a module: this
 * module has no data-binding layouts, so it binds none and knows only BR id 0, "_all".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 maps to "_all", the id that stands for every bindable property; any other id has
        // no name here, so it gives null.
        return localId == 0 ? "_all" : null;
    }
}
