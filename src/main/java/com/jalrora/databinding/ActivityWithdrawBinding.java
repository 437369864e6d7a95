/*
 * Wraps the required views of the activity_withdraw layout, a TextInputEditText amount field, an
 * AppCompatButton, a Spinner, five ImageView children and others, in public final fields. The
 * inflate overloads create the tree from R.layout.activity_withdraw and pass its top view to bind.
 * bind checks eleven ids in declaration order and constructs the binding only when every view is
 * present. The first missing id ends the checks and is reported by name in a NullPointerException,
 * so a changed layout fails at bind time, not at a later field access.
 */
package com.jalrora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrora.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A material TextInputEditText, so the layout element with id amount must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGpay;

  @NonNull
  public final ImageView ivPaytm;

  @NonNull
  public final ImageView ivPhonepe;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * A Spinner; bind casts the lookup result to it, so any other view class under id spRemark
   * throws ClassCastException there.
   */
  @NonNull
  public final Spinner spRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawMessage;

  /**
   * Private, so callers can obtain instances only through bind or inflate, which ensures all
   * eleven arguments are non-null.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText amount, @NonNull AppCompatButton btnWithdraw,
      @NonNull ImageView ivAccount, @NonNull ImageView ivBack, @NonNull ImageView ivGpay,
      @NonNull ImageView ivPaytm, @NonNull ImageView ivPhonepe, @NonNull LinearLayout llTitle,
      @NonNull Spinner spRemark, @NonNull TextView tvTitle, @NonNull TextView tvWithdrawMessage) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnWithdraw = btnWithdraw;
    this.ivAccount = ivAccount;
    this.ivBack = ivBack;
    this.ivGpay = ivGpay;
    this.ivPaytm = ivPaytm;
    this.ivPhonepe = ivPhonepe;
    this.llTitle = llTitle;
    this.spRemark = spRemark;
    this.tvTitle = tvTitle;
    this.tvWithdrawMessage = tvWithdrawMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // Attaching happens here rather than in the inflater; a null parent with attachToParent true
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it identifies the view that came back
    // null. For example, if amount through ivBack are found but ivGpay is not, id is R.id.ivGpay
    // and the remaining six lookups are skipped.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      AppCompatButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGpay;
      ImageView ivGpay = ViewBindings.findChildViewById(rootView, id);
      if (ivGpay == null) {
        break missingId;
      }

      id = R.id.ivPaytm;
      ImageView ivPaytm = ViewBindings.findChildViewById(rootView, id);
      if (ivPaytm == null) {
        break missingId;
      }

      id = R.id.ivPhonepe;
      ImageView ivPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonepe == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.spRemark;
      Spinner spRemark = ViewBindings.findChildViewById(rootView, id);
      if (spRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawMessage;
      TextView tvWithdrawMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMessage == null) {
        break missingId;
      }

      // Runs only after all eleven checks pass; the cast fails with ClassCastException unless the
      // top view is a RelativeLayout.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, amount, btnWithdraw, ivAccount,
          ivBack, ivGpay, ivPaytm, ivPhonepe, llTitle, spRemark, tvTitle, tvWithdrawMessage);
    }
    // Looks up the package:type/entry name of the missing id for the exception text;
    // getResourceName itself throws if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
