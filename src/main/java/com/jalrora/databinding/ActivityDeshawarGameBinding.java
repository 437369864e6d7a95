/*
 * Binds the activity_deshawar_game layout, whose root is a RelativeLayout, to typed references for
 * its back image, three LinearLayouts and a title text view. Either inflate overload builds the
 * view tree, optionally adds it to a parent, and then delegates to bind. bind resolves each child
 * by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.jalrora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.R;

public final class ActivityDeshawarGameBinding implements ViewBinding {
  /**
   * Root of the layout; unlike the children, it is not looked up but only cast from the view
   * handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llJodi;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeshawarGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llJodi, @NonNull LinearLayout llSingle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llJodi = llJodi;
    this.llSingle = llSingle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeshawarGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeshawarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, but with the parent given, lets the root take layout
    // parameters suited to that parent, while the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.activity_deshawar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeshawarGameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups run in order from ivBack to tvTitle, so when several views are absent, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llJodi;
      LinearLayout llJodi = ViewBindings.findChildViewById(rootView, id);
      if (llJodi == null) {
        break missingId;
      }

      id = R.id.llSingle;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException, even when every child was found.
      return new ActivityDeshawarGameBinding((RelativeLayout) rootView, ivBack, llBottom, llJodi,
          llSingle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
