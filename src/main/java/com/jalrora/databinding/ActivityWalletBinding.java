/*
 * Binds the activity_wallet layout: five CardView children, two ImageView children, a LinearLayout
 * and a TextView become public final fields next to the private RelativeLayout root. inflate
 * builds the tree from R.layout.activity_wallet and forwards its top view to bind. bind looks up
 * nine ids in field order and builds the binding only when none is missing. Otherwise it throws
 * NullPointerException with the resource name of the first id that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWallet;

  /**
   * The five fields typed CardView must be CardView (or a subclass) in the layout even though
   * their names start with ll. The generic lookup is cast on assignment, so another view class
   * under that id throws ClassCastException in bind.
   */
  @NonNull
  public final CardView llAdd;

  @NonNull
  public final CardView llBids;

  /**
   * This is the only LinearLayout field here. A CardView under the llTitle id would fail the cast
   * in bind.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final CardView llTransaction;

  @NonNull
  public final CardView llWins;

  @NonNull
  public final CardView llWithdraw;

  @NonNull
  public final TextView tvWallet;

  private ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivWallet, @NonNull CardView llAdd, @NonNull CardView llBids,
      @NonNull LinearLayout llTitle, @NonNull CardView llTransaction, @NonNull CardView llWins,
      @NonNull CardView llWithdraw, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWallet = ivWallet;
    this.llAdd = llAdd;
    this.llBids = llBids;
    this.llTitle = llTitle;
    this.llTransaction = llTransaction;
    this.llWins = llWins;
    this.llWithdraw = llWithdraw;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's top view even when a parent is
    // supplied; the parent then only contributes layout params.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Manual attach; a caller that passes true must also pass a non-null parent, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early skips construction. id keeps the last id assigned, which is
    // the one whose view was null; for instance, a layout lacking llBids reports R.id.llBids, and
    // llTitle onward are never searched.
    missingId: {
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

      id = R.id.llAdd;
      CardView llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llBids;
      CardView llBids = ViewBindings.findChildViewById(rootView, id);
      if (llBids == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTransaction;
      CardView llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.llWins;
      CardView llWins = ViewBindings.findChildViewById(rootView, id);
      if (llWins == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      CardView llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the top
      // view is not a RelativeLayout.
      return new ActivityWalletBinding((RelativeLayout) rootView, ivBack, ivWallet, llAdd, llBids,
          llTitle, llTransaction, llWins, llWithdraw, tvWallet);
    }
    // getResourceName maps the integer id back to its package:type/entry name, which is what
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
