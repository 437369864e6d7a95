/*
 * Binds the activity_odd_even layout to typed fields. The inflate overloads inflate it and pass
 * the root to bind, which finds fifteen child views by id and builds the binding only when all are
 * present. The views cover open/close and odd/even radio buttons, a points field, two submit
 * buttons, a session layout, the list with its total, and date, title, digit and type labels. A
 * missing view ends the lookup with a NullPointerException naming it.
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

/**
 * Typed handles for the activity_odd_even layout: session and odd/even choices, points, the staged
 * list and its total.
 */
public final class ActivityOddEvenBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the other views, it is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btSubmitFinal;

  @NonNull
  public final TextView digitList;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NonScrolGridView list;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbEven;

  @NonNull
  public final RadioButton rbOdd;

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

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityOddEvenBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSubmit, @NonNull TextView btSubmitFinal, @NonNull TextView digitList, @NonNull EditText etPoints, @NonNull ImageView ivBack, @NonNull NonScrolGridView list, @NonNull RadioButton rbClose, @NonNull RadioButton rbEven, @NonNull RadioButton rbOdd, @NonNull RadioButton rbOpen, @NonNull LinearLayout sessionLayout, @NonNull TextView totalPt, @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView typeVal) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btSubmitFinal = btSubmitFinal;
    this.digitList = digitList;
    this.etPoints = etPoints;
    this.ivBack = ivBack;
    this.list = list;
    this.rbClose = rbClose;
    this.rbEven = rbEven;
    this.rbOdd = rbOdd;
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
  public static ActivityOddEvenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOddEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_odd_even, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOddEvenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order, btSubmit first and typeVal last. id is set before each
    // lookup, so when several views are missing only the first in this order is reported. Each
    // result is assigned to its declared type, so a view of another class under that id throws
    // ClassCastException instead of the missing-view error.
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

      id = R.id.digitList;
      TextView digitList = ViewBindings.findChildViewById(rootView, id);
      if (digitList == null) {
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

      id = R.id.rbClose;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rbEven;
      RadioButton rbEven = ViewBindings.findChildViewById(rootView, id);
      if (rbEven == null) {
        break missingId;
      }

      id = R.id.rbOdd;
      RadioButton rbOdd = ViewBindings.findChildViewById(rootView, id);
      if (rbOdd == null) {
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

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new ActivityOddEvenBinding((RelativeLayout) rootView, btSubmit, btSubmitFinal, digitList, etPoints, ivBack, list, rbClose, rbEven, rbOdd, rbOpen, sessionLayout, totalPt, tvDate, tvTitle, typeVal);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
