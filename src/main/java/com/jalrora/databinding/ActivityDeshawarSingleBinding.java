/*
 * Binds the activity_deshawar_single layout: a LinearLayout root holding an AutoCompleteTextView,
 * a points EditText, two MaterialButtons, a pair of radio buttons, a NonScrolGridView and several
 * text views and containers. The two inflate methods produce the tree and pass it to bind, and
 * bind can also be called on a tree inflated elsewhere. Construction succeeds only when every
 * child id resolves; the first failure stops the remaining lookups and raises a
 * NullPointerException carrying that id's resource name. References are final, so one binding
 * stays tied to exactly one inflated tree.
 */
package com.jalrora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrora.NonScrolGridView;
import com.jalrora.R;

public final class ActivityDeshawarSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atNumber;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnSubmitFinal;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as NonScrolGridView; if the view found under this id is of another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final NonScrolGridView list;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView totalPt;

  @NonNull
  public final TextView typeVal;

  private ActivityDeshawarSingleBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atNumber, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialButton btnSubmitFinal, @NonNull EditText etPoints,
      @NonNull TextView gameName, @NonNull LinearLayout header, @NonNull ImageView ivBack,
      @NonNull NonScrolGridView list, @NonNull RadioButton rbClose, @NonNull RadioButton rbOpen,
      @NonNull LinearLayout sessionLayout, @NonNull TextView totalPt, @NonNull TextView typeVal) {
    this.rootView = rootView;
    this.atNumber = atNumber;
    this.btnSubmit = btnSubmit;
    this.btnSubmitFinal = btnSubmitFinal;
    this.etPoints = etPoints;
    this.gameName = gameName;
    this.header = header;
    this.ivBack = ivBack;
    this.list = list;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.sessionLayout = sessionLayout;
    this.totalPt = totalPt;
    this.typeVal = typeVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeshawarSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must attach getRoot() itself for
    // the view to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeshawarSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false sizes the root for that container without adding
    // it, leaving the single addView below to attach it when asked.
    View root = inflater.inflate(R.layout.activity_deshawar_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeshawarSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Thirteen lookups run in order from atNumber to typeVal; a layout missing both header and
    // list is reported as missing header, since that check comes first.
    missingId: {
      id = R.id.atNumber;
      AutoCompleteTextView atNumber = ViewBindings.findChildViewById(rootView, id);
      if (atNumber == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitFinal;
      MaterialButton btnSubmitFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFinal == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.typeVal;
      TextView typeVal = ViewBindings.findChildViewById(rootView, id);
      if (typeVal == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, which keeps the @NonNull
      // promise on every field; the root cast still requires a LinearLayout.
      return new ActivityDeshawarSingleBinding((LinearLayout) rootView, atNumber, btnSubmit,
          btnSubmitFinal, etPoints, gameName, header, ivBack, list, rbClose, rbOpen, sessionLayout,
          totalPt, typeVal);
    }
    // id still holds the value set just before the failing lookup, so getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
