/*
 * Abstract binding that exposes the glitch list's RecyclerView as a final field. A subclass looks
 * the view up and passes it, with its count of observed fields, through this constructor.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to the view_glitch_list layout: the list of glitch items.
 */
public abstract class ViewGlitchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewGlitch;

  protected ViewGlitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewGlitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewGlitch = recyclerViewGlitch;
  }
}
