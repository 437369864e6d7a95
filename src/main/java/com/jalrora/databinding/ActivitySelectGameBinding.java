/*
 * Wraps the activity_select_game layout, exposing its RelativeLayout root plus fifteen views:
 * thirteen LinearLayouts, one ImageView and one TextView. inflate builds the tree, bind finds each
 * view by id and only then calls the private constructor, so a caller either gets every reference
 * set or an exception naming the first missing id. The fields are final, set once and only read
 * afterwards.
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

public final class ActivitySelectGameBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as RelativeLayout, the class bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout doublePana;

  @NonNull
  public final LinearLayout dpMotor;

  @NonNull
  public final LinearLayout fullSangam;

  @NonNull
  public final LinearLayout halfSangam;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout jodiDigit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout oddEven;

  @NonNull
  public final LinearLayout redBracket;

  @NonNull
  public final LinearLayout singleDigit;

  @NonNull
  public final LinearLayout singlePana;

  @NonNull
  public final LinearLayout spDpTp;

  @NonNull
  public final LinearLayout spMotor;

  @NonNull
  public final LinearLayout triplePana;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, with the fifteen views in the same alphabetical order used
   * for the lookups and field declarations.
   */
  private ActivitySelectGameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout doublePana, @NonNull LinearLayout dpMotor,
      @NonNull LinearLayout fullSangam, @NonNull LinearLayout halfSangam,
      @NonNull ImageView ivBack, @NonNull LinearLayout jodiDigit,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout oddEven,
      @NonNull LinearLayout redBracket, @NonNull LinearLayout singleDigit,
      @NonNull LinearLayout singlePana, @NonNull LinearLayout spDpTp,
      @NonNull LinearLayout spMotor, @NonNull LinearLayout triplePana, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.doublePana = doublePana;
    this.dpMotor = dpMotor;
    this.fullSangam = fullSangam;
    this.halfSangam = halfSangam;
    this.ivBack = ivBack;
    this.jodiDigit = jodiDigit;
    this.llBottom = llBottom;
    this.oddEven = oddEven;
    this.redBracket = redBracket;
    this.singleDigit = singleDigit;
    this.singlePana = singlePana;
    this.spDpTp = spDpTp;
    this.spMotor = spMotor;
    this.triplePana = triplePana;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attaching off.
   */
  @NonNull
  public static ActivitySelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false even when a parent is given, so inflate returns the layout root that
    // bind needs; the parent only supplies LayoutParams. The addView below then attaches it when
    // requested, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already placed inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a tree from anywhere as long as every one of the fifteen ids appears below rootView
   * with a matching class; nothing is inflated or attached here.
   */
  @NonNull
  public static ActivitySelectGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Fifteen lookups in alphabetical id order; id is overwritten before each, so at a break it
    // holds exactly the id that failed, e.g. R.id.redBracket when only that view is absent.
    missingId: {
      id = R.id.doublePana;
      // Each result takes the type of its local variable; a view of another class under this id
      // throws ClassCastException on this assignment.
      LinearLayout doublePana = ViewBindings.findChildViewById(rootView, id);
      if (doublePana == null) {
        break missingId;
      }

      id = R.id.dpMotor;
      LinearLayout dpMotor = ViewBindings.findChildViewById(rootView, id);
      if (dpMotor == null) {
        break missingId;
      }

      id = R.id.fullSangam;
      LinearLayout fullSangam = ViewBindings.findChildViewById(rootView, id);
      if (fullSangam == null) {
        break missingId;
      }

      id = R.id.halfSangam;
      LinearLayout halfSangam = ViewBindings.findChildViewById(rootView, id);
      if (halfSangam == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jodiDigit;
      LinearLayout jodiDigit = ViewBindings.findChildViewById(rootView, id);
      if (jodiDigit == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.oddEven;
      LinearLayout oddEven = ViewBindings.findChildViewById(rootView, id);
      if (oddEven == null) {
        break missingId;
      }

      id = R.id.redBracket;
      LinearLayout redBracket = ViewBindings.findChildViewById(rootView, id);
      if (redBracket == null) {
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

      id = R.id.spDpTp;
      LinearLayout spDpTp = ViewBindings.findChildViewById(rootView, id);
      if (spDpTp == null) {
        break missingId;
      }

      id = R.id.spMotor;
      LinearLayout spMotor = ViewBindings.findChildViewById(rootView, id);
      if (spMotor == null) {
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

      // The root cast is the last step, so a root that is not a RelativeLayout throws
      // ClassCastException only after all fifteen views were found.
      return new ActivitySelectGameBinding((RelativeLayout) rootView, doublePana, dpMotor,
          fullSangam, halfSangam, ivBack, jodiDigit, llBottom, oddEven, redBracket, singleDigit,
          singlePana, spDpTp, spMotor, triplePana, tvTitle);
    }
    // getResourceName gives the full package:type/entry string for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with that name in a NullPointerException instead of leaving a null field for
    // later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
