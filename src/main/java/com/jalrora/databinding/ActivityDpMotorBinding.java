/*
 * Binds the activity_dp_motor layout: a RelativeLayout root with two EditText inputs, two radio
 * buttons, a NonScrolGridView, two submit TextViews and several other text views and containers.
 * The inflate overloads create the tree and forward it to bind, while bind alone serves a tree
 * that already exists. bind resolves the children one id at a time and constructs the binding only
 * after all of them resolve. The first unresolved id skips the remaining lookups and becomes the
 * message of a NullPointerException.
 */
package com.jalrora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrora.NonScrolGridView;
import com.jalrora.R;

public final class ActivityDpMotorBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type; it is the same view bind received, not a
   * looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btSubmit and btSubmitFinal are TextViews rather than buttons, so any click handling relies on
   * the general View listener methods.
   */
  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btSubmitFinal;

  @NonNull
  public final EditText etDigit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as NonScrolGridView; if the view under this id is of another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NonScrolGridView list;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView totalPt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeVal;

  private ActivityDpMotorBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSubmit,
      @NonNull TextView btSubmitFinal, @NonNull EditText etDigit, @NonNull EditText etPoints,
      @NonNull ImageView ivBack, @NonNull NonScrolGridView list, @NonNull LinearLayout llBottom,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbOpen,
      @NonNull LinearLayout sessionLayout, @NonNull TextView totalPt, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull TextView typeVal) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btSubmitFinal = btSubmitFinal;
    this.etDigit = etDigit;
    this.etPoints = etPoints;
    this.ivBack = ivBack;
    this.list = list;
    this.llBottom = llBottom;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.sessionLayout = sessionLayout;
    this.totalPt = totalPt;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.typeVal = typeVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpMotorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent; the following branch then adds the root to the parent when requested.
    View root = inflater.inflate(R.layout.activity_dp_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpMotorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Fourteen lookups run from btSubmit to typeVal; the labeled block lets any failing check jump
    // past the constructor call to the error path, with id still set.
    missingId: {
      id = R.id.btSubmit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btSubmitFinal;
      TextView btSubmitFinal = ViewBindings.findChildViewById(rootView, id);
      if (btSubmitFinal == null) {
        break missingId;
      }

      id = R.id.etDigit;
      EditText etDigit = ViewBindings.findChildViewById(rootView, id);
      if (etDigit == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      NonScrolGridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rbClose;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rbOpen;
      RadioButton rbOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbOpen == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.totalPt;
      TextView totalPt = ViewBindings.findChildViewById(rootView, id);
      if (totalPt == null) {
        break missingId;
      }

      // tvDate is checked before tvTitle and typeVal, so a layout lacking all three reports
      // tvDate.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.typeVal;
      TextView typeVal = ViewBindings.findChildViewById(rootView, id);
      if (typeVal == null) {
        break missingId;
      }

      // The constructor receives the root and the fourteen children in field order; the root must
      // be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityDpMotorBinding((RelativeLayout) rootView, btSubmit, btSubmitFinal,
          etDigit, etPoints, ivBack, list, llBottom, rbClose, rbOpen, sessionLayout, totalPt,
          tvDate, tvTitle, typeVal);
    }
    // Resolves the failed id to its resource name so the exception identifies the missing view;
    // for example, an absent etDigit yields a message ending in id/etDigit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
