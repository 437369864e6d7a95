/*
 * Wraps the activity_deshawar_jodi layout, which exposes no child views, so the binding carries
 * only its ConstraintLayout root, under two names.
 */
package com.jalrora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrora.R;

public final class ActivityDeshawarJodiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one view it is given.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityDeshawarJodiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeshawarJodiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeshawarJodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deshawar_jodi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeshawarJodiBinding bind(@NonNull View rootView) {
    // There are no child lookups here that could fail, so this explicit check is the only guard; a
    // null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a ConstraintLayout, or this cast throws ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityDeshawarJodiBinding((ConstraintLayout) rootView, main);
  }
}
