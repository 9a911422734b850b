/*
 * Binds the fragment_gallery_lib layout to typed final fields, including two nested layouts that
 * get binding objects of their own. Both inflate overloads end in bind, which looks up each
 * required child by ID. The layoutMainActions and layoutMediaContent subtrees are handed to
 * LayoutGalleryLibMainActionsBinding.bind and LayoutGalleryLibMediaContentBinding.bind. The
 * binding is built only once every lookup and nested bind has succeeded; a missing child ends in a
 * NullPointerException naming the first absent ID in lookup order.
 */
package com.elvalia.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.gallerylib.R;
import com.elvalia.gallerylib.ui.view.folder.FoldersListView;
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListView;

public final class FragmentGalleryLibBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FoldersListView foldersListView;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewFolderExpand;

  @NonNull
  public final ConstraintLayout layoutFolderName;

  @NonNull
  public final ConstraintLayout layoutLoading;

  /**
   * Holds the binding of an included subtree rather than a view; the subtree's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutGalleryLibMainActionsBinding layoutMainActions;

  @NonNull
  public final LayoutGalleryLibMediaContentBinding layoutMediaContent;

  /**
   * The same object as rootView and getRoot(). bind assigns the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutToolBar;

  @NonNull
  public final SelectedMediaListView selectedMediaListView;

  @NonNull
  public final AppCompatTextView textViewFolderName;

  private FragmentGalleryLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull FoldersListView foldersListView, @NonNull AppCompatImageView imageViewCancel,
      @NonNull AppCompatImageView imageViewFolderExpand, @NonNull ConstraintLayout layoutFolderName,
      @NonNull ConstraintLayout layoutLoading,
      @NonNull LayoutGalleryLibMainActionsBinding layoutMainActions,
      @NonNull LayoutGalleryLibMediaContentBinding layoutMediaContent,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutToolBar,
      @NonNull SelectedMediaListView selectedMediaListView,
      @NonNull AppCompatTextView textViewFolderName) {
    this.rootView = rootView;
    this.foldersListView = foldersListView;
    this.imageViewCancel = imageViewCancel;
    this.imageViewFolderExpand = imageViewFolderExpand;
    this.layoutFolderName = layoutFolderName;
    this.layoutLoading = layoutLoading;
    this.layoutMainActions = layoutMainActions;
    this.layoutMediaContent = layoutMediaContent;
    this.layoutRoot = layoutRoot;
    this.layoutToolBar = layoutToolBar;
    this.selectedMediaListView = selectedMediaListView;
    this.textViewFolderName = textViewFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root while attachToRoot stays false. The
    // returned view is therefore the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_gallery_lib, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryLibBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.foldersListView;
      // findChildViewById searches only below rootView and casts to the assigned type, so a child
      // with this ID but another class gives ClassCastException.
      FoldersListView foldersListView = ViewBindings.findChildViewById(rootView, id);
      if (foldersListView == null) {
        break missingId;
      }

      id = R.id.imageViewCancel;
      AppCompatImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.imageViewFolderExpand;
      AppCompatImageView imageViewFolderExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFolderExpand == null) {
        break missingId;
      }

      id = R.id.layoutFolderName;
      ConstraintLayout layoutFolderName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolderName == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutMainActions;
      // Fetched as a plain View because only its subtree is bound. If it is absent, the break
      // reports layoutMainActions' own ID.
      View layoutMainActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainActions == null) {
        break missingId;
      }
      // The nested bind runs at once and throws its own NullPointerException for any view missing
      // inside the included layout. That exception leaves this method directly, so its message
      // names the inner ID, not layoutMainActions.
      LayoutGalleryLibMainActionsBinding binding_layoutMainActions = LayoutGalleryLibMainActionsBinding.bind(layoutMainActions);

      id = R.id.layoutMediaContent;
      View layoutMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaContent == null) {
        break missingId;
      }
      // Works like the main actions step. By this point that subtree has already bound
      // successfully, so a failure here means only the media content subtree is incomplete.
      LayoutGalleryLibMediaContentBinding binding_layoutMediaContent = LayoutGalleryLibMediaContentBinding.bind(layoutMediaContent);

      // The root fills the layoutRoot role, so no lookup is made. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have already
      // run.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutToolBar;
      ConstraintLayout layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = R.id.selectedMediaListView;
      SelectedMediaListView selectedMediaListView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMediaListView == null) {
        break missingId;
      }

      id = R.id.textViewFolderName;
      AppCompatTextView textViewFolderName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFolderName == null) {
        break missingId;
      }

      // Reached only after all nine lookups and both nested binds succeeded. rootView is passed
      // twice, once as the root and once as layoutRoot.
      return new FragmentGalleryLibBinding((ConstraintLayout) rootView, foldersListView,
          imageViewCancel, imageViewFolderExpand, layoutFolderName, layoutLoading,
          binding_layoutMainActions, binding_layoutMediaContent, layoutRoot, layoutToolBar,
          selectedMediaListView, textViewFolderName);
    }
    // id names the first failed lookup. For example, with layoutLoading and selectedMediaListView
    // both absent, lookups stop at layoutLoading, and its resource name in package:type/entry form
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
