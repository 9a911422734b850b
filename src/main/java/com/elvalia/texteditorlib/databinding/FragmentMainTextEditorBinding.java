/*
 * Typed binding for the fragment_main_text_editor layout. It exposes the layout's FrameLayout
 * container and offers static factories that either inflate the layout or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or the inherited bind
 * with this single layout id, so the data binding runtime picks the concrete class.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;

public abstract class FragmentMainTextEditorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerMainTextFragment;

  protected FragmentMainTextEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerMainTextFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMainTextFragment = containerMainTextFragment;
  }

  @NonNull
  public static FragmentMainTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload a thin wrapper, so every inflation with a
    // parent goes through the one path that resolves the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainTextEditorBinding>inflateInternal(inflater, R.layout.fragment_main_text_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned binding's root view has no
    // parent and the caller must add it to a hierarchy. LayoutInflater also ignores the root
    // element's layout_ attributes when there is no parent.
    return ViewDataBinding.<FragmentMainTextEditorBinding>inflateInternal(inflater, R.layout.fragment_main_text_editor, null, false, component);
  }

  public static FragmentMainTextEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTextEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_main_text_editor for the runtime to produce
    // this binding type, which the cast then relies on.
    return (FragmentMainTextEditorBinding)bind(component, view, R.layout.fragment_main_text_editor);
  }
}
