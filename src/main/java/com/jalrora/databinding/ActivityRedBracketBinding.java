/*
 * Wraps the activity_red_bracket layout in one object holding typed references to its
 * RelativeLayout root and eighteen views below it. Both inflate overloads build the view tree and
 * end in bind, which finds each view by id and passes them all to the private constructor, so
 * every instance returned has all fields set. A tree lacking any of those ids makes bind throw
 * rather than return a partial object.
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

public final class ActivityRedBracketBinding implements ViewBinding {
  /**
   * Private and final; callers reach it through getRoot, which narrows the ViewBinding return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btSubmitFinal;

  @NonNull
  public final TextView digitList1;

  @NonNull
  public final TextView digitList2;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared with the app's NonScrolGridView type, so a view under this id of another class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NonScrolGridView list;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbFull;

  @NonNull
  public final RadioButton rbHalf;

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
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeVal;

  /**
   * Private, so bind is the only caller; it receives views already checked non-null and stores
   * them with no further checks.
   */
  private ActivityRedBracketBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSubmit,
      @NonNull TextView btSubmitFinal, @NonNull TextView digitList1, @NonNull TextView digitList2,
      @NonNull EditText etPoints, @NonNull ImageView ivBack, @NonNull NonScrolGridView list,
      @NonNull LinearLayout llBottom, @NonNull RadioButton rbClose, @NonNull RadioButton rbFull,
      @NonNull RadioButton rbHalf, @NonNull RadioButton rbOpen, @NonNull LinearLayout sessionLayout,
      @NonNull TextView totalPt, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeVal) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.btSubmitFinal = btSubmitFinal;
    this.digitList1 = digitList1;
    this.digitList2 = digitList2;
    this.etPoints = etPoints;
    this.ivBack = ivBack;
    this.list = list;
    this.llBottom = llBottom;
    this.rbClose = rbClose;
    this.rbFull = rbFull;
    this.rbHalf = rbHalf;
    this.rbOpen = rbOpen;
    this.sessionLayout = sessionLayout;
    this.totalPt = totalPt;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.typeLayout = typeLayout;
    this.typeVal = typeVal;
  }

  /**
   * Returns the root bind received, which after an inflate call is the newly built layout,
   * attached to parent only when that was asked for.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the layout_ attributes on the root get no LayoutParams until the
   * caller adds it to a container.
   */
  @NonNull
  public static ActivityRedBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root; attaching stays
    // false so inflate returns the root itself rather than parent, and attaching is done by hand
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_red_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, not only one made by inflate. rootView must be a
   * RelativeLayout: the cast happens only after all eighteen lookups succeed, so a wrong root type
   * throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityRedBracketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the alphabetical order of the id names and stop at the first miss, so with
    // tvDate and typeVal both absent only tvDate is reported. Each step writes id before
    // searching, which is what lets the code after the block name the missing view.
    missingId: {
      id = R.id.btSubmit;
      // findChildViewById searches below rootView at any depth, not rootView itself, and returns
      // null when nothing matches.
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btSubmitFinal;
      TextView btSubmitFinal = ViewBindings.findChildViewById(rootView, id);
      if (btSubmitFinal == null) {
        break missingId;
      }

      id = R.id.digitList1;
      TextView digitList1 = ViewBindings.findChildViewById(rootView, id);
      if (digitList1 == null) {
        break missingId;
      }

      id = R.id.digitList2;
      TextView digitList2 = ViewBindings.findChildViewById(rootView, id);
      if (digitList2 == null) {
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

      id = R.id.rbFull;
      RadioButton rbFull = ViewBindings.findChildViewById(rootView, id);
      if (rbFull == null) {
        break missingId;
      }

      id = R.id.rbHalf;
      RadioButton rbHalf = ViewBindings.findChildViewById(rootView, id);
      if (rbHalf == null) {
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

      return new ActivityRedBracketBinding((RelativeLayout) rootView, btSubmit, btSubmitFinal,
          digitList1, digitList2, etPoints, ivBack, list, llBottom, rbClose, rbFull, rbHalf, rbOpen,
          sessionLayout, totalPt, tvDate, tvTitle, typeLayout, typeVal);
    }
    // Reached only through a break. getResourceName turns the number in id into a
    // package:type/entry name, for example one ending in id/tvDate when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
