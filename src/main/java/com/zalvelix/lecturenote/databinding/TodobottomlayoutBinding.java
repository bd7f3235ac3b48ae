package com.zalvelix.lecturenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelix.lecturenote.R;

public final class TodobottomlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Choosetxt;

  @NonNull
  public final Button btnSetReminder;

  @NonNull
  public final Button btnSetTime;

  @NonNull
  public final EditText descName;

  private TodobottomlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Choosetxt,
      @NonNull Button btnSetReminder, @NonNull Button btnSetTime, @NonNull EditText descName) {
    this.rootView = rootView;
    this.Choosetxt = Choosetxt;
    this.btnSetReminder = btnSetReminder;
    this.btnSetTime = btnSetTime;
    this.descName = descName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodobottomlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the returned root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodobottomlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root itself; parent is still passed so
    // its layout params apply. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.todobottomlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodobottomlayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.Choosetxt;
      TextView Choosetxt = ViewBindings.findChildViewById(rootView, id);
      if (Choosetxt == null) {
        break missingId;
      }

      id = R.id.btnSetReminder;
      Button btnSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSetReminder == null) {
        break missingId;
      }

      id = R.id.btnSetTime;
      Button btnSetTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTime == null) {
        break missingId;
      }

      id = R.id.desc_name;
      EditText descName = ViewBindings.findChildViewById(rootView, id);
      if (descName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TodobottomlayoutBinding((LinearLayout) rootView, Choosetxt, btnSetReminder,
          btnSetTime, descName);
    }
    // Reached only through a break, so id holds the last id tried: if btnSetReminder is absent,
    // the message names it rather than Choosetxt or the later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
