/*
 * Binds the activity_starline_game layout under a RelativeLayout root. bind looks up seven
 * required child views by ID: five LinearLayouts, an ImageView and a TextView. It builds the
 * immutable binding only if every one is found; otherwise it throws a NullPointerException naming
 * the first missing ID. inflate builds the tree and routes it through bind.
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

public final class ActivityStarlineGameBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as LinearLayout, like singleDigit, singlePana and triplePana. A view of another class
   * under these IDs fails in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout doublePana;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout singleDigit;

  @NonNull
  public final LinearLayout singlePana;

  @NonNull
  public final LinearLayout triplePana;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this, after all seven lookups passed.
   */
  private ActivityStarlineGameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout doublePana, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout singleDigit, @NonNull LinearLayout singlePana,
      @NonNull LinearLayout triplePana, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.doublePana = doublePana;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.singleDigit = singleDigit;
    this.singlePana = singlePana;
    this.triplePana = triplePana;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams, so the returned view is the layout's
    // own top view.
    View root = inflater.inflate(R.layout.activity_starline_game, parent, false);
    // attachToParent true with no parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineGameBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error after the block can name it.
    int id;
    missingId: {
      // Views are checked in this order, and the first null ends the search, so later views are
      // not examined.
      id = R.id.doublePana;
      LinearLayout doublePana = ViewBindings.findChildViewById(rootView, id);
      if (doublePana == null) {
        break missingId;
      }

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

      id = R.id.singleDigit;
      LinearLayout singleDigit = ViewBindings.findChildViewById(rootView, id);
      if (singleDigit == null) {
        break missingId;
      }

      id = R.id.singlePana;
      LinearLayout singlePana = ViewBindings.findChildViewById(rootView, id);
      if (singlePana == null) {
        break missingId;
      }

      id = R.id.triplePana;
      LinearLayout triplePana = ViewBindings.findChildViewById(rootView, id);
      if (triplePana == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityStarlineGameBinding((RelativeLayout) rootView, doublePana, ivBack,
          llBottom, singleDigit, singlePana, triplePana, tvTitle);
    }
    // Example: if singlePana is missing, doublePana through singleDigit pass and id becomes
    // R.id.singlePana. triplePana and tvTitle are skipped, and the message ends with
    // package:id/singlePana.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
