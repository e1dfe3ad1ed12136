/*
 * Butter Knife view binding for RegQuestionsActivity. The constructor looks up three views into
 * the activity's fields and routes the continue button to onViewClicked through a debouncing
 * listener. unbind clears all of them and may run only once.
 */
package com.obnotia.misentinel.ui.viso.view.Registro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

/**
 * Binds the question list, its labels and the continue button of RegQuestionsActivity.
 */
public class RegQuestionsActivity_ViewBinding implements Unbinder {
  private RegQuestionsActivity target;

  private View viewBtnContinue;

  public RegQuestionsActivity_ViewBinding(RegQuestionsActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegQuestionsActivity_ViewBinding(final RegQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.rcvAnswerQuestions = Utils.findRequiredViewAsType(source, R.id.rcv_answer_questions, "field 'rcvAnswerQuestions'", RecyclerView.class);
    target.tvAnswerQuestions = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions, "field 'tvAnswerQuestions'", TextView.class);
    target.tvMinutesRespond = Utils.findRequiredViewAsType(source, R.id.tv_minutes_respond, "field 'tvMinutesRespond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    viewBtnContinue = view;
    // Drops a click that follows another within the same frame, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegQuestionsActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAnswerQuestions = null;
    target.tvAnswerQuestions = null;
    target.tvMinutesRespond = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
