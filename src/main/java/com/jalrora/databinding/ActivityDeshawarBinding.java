/*
 * Holds typed references to the views of the activity_deshawar layout, so callers can reach them
 * without doing their own id lookups. A caller can inflate the layout through either inflate
 * overload, each of which hands the new tree to bind. A caller can also pass an existing tree
 * straight to bind. bind builds the instance only when every required child id resolves; otherwise
 * it throws a NullPointerException naming the absent id. All fields are final and set once in the
 * private constructor.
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

public final class ActivityDeshawarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also exposed through the
   * public field main.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Not looked up by id: bind casts the root itself into this field, so main and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvWallet;

  private ActivityDeshawarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBids,
      @NonNull AppCompatButton btnWins, @NonNull RecyclerView gameRecycle,
      @NonNull ImageView ivBack, @NonNull ImageView ivWallet, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout main, @NonNull TextView tvWallet) {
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
  public static ActivityDeshawarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeshawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it; attaching
    // is left false here and done by the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_deshawar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeshawarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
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

      // The root is reused as main rather than searched for, so this step cannot hit the
      // missing-id path; a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new ActivityDeshawarBinding((LinearLayout) rootView, btnBids, btnWins, gameRecycle,
          ivBack, ivWallet, llTitle, main, tvWallet);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // ivBack is absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
