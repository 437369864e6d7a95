/*
 * Binds the activity_starline layout, whose root is a LinearLayout. bind finds seven required
 * child views by ID and also exposes the root a second time as main. Each looked-up view is
 * null-checked in a fixed order, and the first missing one raises a NullPointerException naming
 * its ID. The resulting object holds only final view references.
 */
package com.jalrora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.R;

public final class ActivityStarlineBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the incoming view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are held as AppCompatButton, so views of another class under these IDs fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton btnBids;

  @NonNull
  public final AppCompatButton btnWins;

  @NonNull
  public final RecyclerView gameRecycle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Same object as rootView. bind sets it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvWallet;

  private ActivityStarlineBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBids,
      @NonNull AppCompatButton btnWins, @NonNull RecyclerView gameRecycle, @NonNull ImageView ivBack,
      @NonNull ImageView ivWallet, @NonNull LinearLayout llTitle, @NonNull LinearLayout main,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnBids = btnBids;
    this.btnWins = btnWins;
    this.gameRecycle = gameRecycle;
    this.ivBack = ivBack;
    this.ivWallet = ivWallet;
    this.llTitle = llTitle;
    this.main = main;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately, so root stays this layout's top view even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_starline, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineBinding bind(@NonNull View rootView) {
    // Holds the most recent ID tried and is read after the block when a lookup fails.
    int id;
    missingId: {
      id = R.id.btnBids;
      AppCompatButton btnBids = ViewBindings.findChildViewById(rootView, id);
      if (btnBids == null) {
        break missingId;
      }

      id = R.id.btnWins;
      AppCompatButton btnWins = ViewBindings.findChildViewById(rootView, id);
      if (btnWins == null) {
        break missingId;
      }

      id = R.id.gameRecycle;
      RecyclerView gameRecycle = ViewBindings.findChildViewById(rootView, id);
      if (gameRecycle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below rootView and
      // would not match the root's own ID. This step has no null check and leaves id unchanged.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new ActivityStarlineBinding((LinearLayout) rootView, btnBids, btnWins, gameRecycle,
          ivBack, ivWallet, llTitle, main, tvWallet);
    }
    // Example: tvWallet is the only absent view. main has already been set, id was last assigned
    // R.id.tvWallet, and the message ends with package:id/tvWallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
