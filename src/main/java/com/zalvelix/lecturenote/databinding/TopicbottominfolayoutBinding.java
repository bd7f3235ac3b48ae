/*
 * Binds the topicbottominfolayout layout to typed references for its root LinearLayout and four
 * TextViews that show a course name, a topic name and a topic date. Both inflate overloads send
 * the inflated root through bind, which resolves each child by id before the private constructor
 * is called. bind also works on a view inflated elsewhere. Because a missing child stops
 * construction, every public field of a built binding is non-null.
 */
package com.zalvelix.lecturenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelix.lecturenote.R;

public final class TopicbottominfolayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Choosetxt;

  @NonNull
  public final TextView infoCourseName;

  @NonNull
  public final TextView infoTopicDate;

  @NonNull
  public final TextView infoTopicName;

  private TopicbottominfolayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Choosetxt,
      @NonNull TextView infoCourseName, @NonNull TextView infoTopicDate,
      @NonNull TextView infoTopicName) {
    this.rootView = rootView;
    this.Choosetxt = Choosetxt;
    this.infoCourseName = infoCourseName;
    this.infoTopicDate = infoTopicDate;
    this.infoTopicName = infoTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicbottominfolayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicbottominfolayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added to parent only afterwards; attachToParent set
    // to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.topicbottominfolayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicbottominfolayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so its id can be reported.
    int id;
    missingId: {
      id = R.id.Choosetxt;
      TextView Choosetxt = ViewBindings.findChildViewById(rootView, id);
      if (Choosetxt == null) {
        break missingId;
      }

      // Lookups run in a fixed order: Choosetxt, course name, topic date, topic name. Only the
      // first one that is absent gets reported.
      id = R.id.info_course_name;
      TextView infoCourseName = ViewBindings.findChildViewById(rootView, id);
      if (infoCourseName == null) {
        break missingId;
      }

      id = R.id.info_topic_date;
      TextView infoTopicDate = ViewBindings.findChildViewById(rootView, id);
      if (infoTopicDate == null) {
        break missingId;
      }

      id = R.id.info_topic_name;
      TextView infoTopicName = ViewBindings.findChildViewById(rootView, id);
      if (infoTopicName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TopicbottominfolayoutBinding((LinearLayout) rootView, Choosetxt, infoCourseName,
          infoTopicDate, infoTopicName);
    }
    // id still holds the value that failed, so if info_topic_date is missing, the exception names
    // that id even if info_topic_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
