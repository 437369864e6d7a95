/*
 * Binds the activity_sp_dp_tp layout to one immutable object. inflate builds the view tree and
 * hands it to bind. bind looks up nineteen required child views by ID and stores them, with the
 * root, in final fields. bind is the only path to the private constructor, so an instance exists
 * only when every lookup has succeeded; otherwise bind throws a NullPointerException naming the
 * first ID that was not found. Callers read the public fields directly and use getRoot as the
 * layout's top view.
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

public final class ActivitySpDpTpBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to RelativeLayout, so a layout with
   * another root type fails there with ClassCastException.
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
  public final EditText etDigit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as NonScrolGridView, so the view under R.id.list must be of that class. Any other type
   * fails with ClassCastException at its assignment in bind, not with the missing-ID message.
   */
  @NonNull
  public final NonScrolGridView list;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbDp;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioButton rbSp;

  @NonNull
  public final RadioButton rbTp;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView totalPt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeVal;

  /**
   * Private, so bind is its only caller, and every argument has already passed its null check.
   */
  private ActivitySpDpTpBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSubmit,
      @NonNull TextView btSubmitFinal, @NonNull TextView digitList, @NonNull EditText etDigit,
      @NonNull EditText etPoints, @NonNull ImageView ivBack, @NonNull NonScrolGridView list,
      @NonNull LinearLayout llBottom, @NonNull RadioButton rbClose, @NonNull RadioButton rbDp,
      @NonNull RadioButton rbOpen, @NonNull RadioButton rbSp, @NonNull RadioButton rbTp,
      @NonNull LinearLayout sessionLayout, @NonNull TextView totalPt, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull LinearLayout typeLayout, @NonNull TextView typeVal) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btSubmitFinal = btSubmitFinal;
    this.digitList = digitList;
    this.etDigit = etDigit;
    this.etPoints = etPoints;
    this.ivBack = ivBack;
    this.list = list;
    this.llBottom = llBottom;
    this.rbClose = rbClose;
    this.rbDp = rbDp;
    this.rbOpen = rbOpen;
    this.rbSp = rbSp;
    this.rbTp = rbTp;
    this.sessionLayout = sessionLayout;
    this.totalPt = totalPt;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.typeLayout = typeLayout;
    this.typeVal = typeVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySpDpTpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to build the root's LayoutParams from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpDpTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so a parent only supplies LayoutParams. Attaching is done by
    // hand below, which keeps root as the inflated layout's top view; with true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_sp_dp_tp, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpDpTpBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed null check breaks out of this labeled block, which skips the constructor call
    // and falls through to the error after the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. When several views are absent,
      // only the earliest one in this order is reported.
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

      id = R.id.rbDp;
      RadioButton rbDp = ViewBindings.findChildViewById(rootView, id);
      if (rbDp == null) {
        break missingId;
      }

      id = R.id.rbOpen;
      RadioButton rbOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbOpen == null) {
        break missingId;
      }

      id = R.id.rbSp;
      RadioButton rbSp = ViewBindings.findChildViewById(rootView, id);
      if (rbSp == null) {
        break missingId;
      }

      id = R.id.rbTp;
      RadioButton rbTp = ViewBindings.findChildViewById(rootView, id);
      if (rbTp == null) {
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

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeVal;
      TextView typeVal = ViewBindings.findChildViewById(rootView, id);
      if (typeVal == null) {
        break missingId;
      }

      return new ActivitySpDpTpBinding((RelativeLayout) rootView, btSubmit, btSubmitFinal,
          digitList, etDigit, etPoints, ivBack, list, llBottom, rbClose, rbDp, rbOpen, rbSp, rbTp,
          sessionLayout, totalPt, tvDate, tvTitle, typeLayout, typeVal);
    }
    // Example: btSubmit, btSubmitFinal and digitList are found but etDigit is not. id was last set
    // to R.id.etDigit, the break lands here, and the message is the prefix followed by a resource
    // name of the form package:id/etDigit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
