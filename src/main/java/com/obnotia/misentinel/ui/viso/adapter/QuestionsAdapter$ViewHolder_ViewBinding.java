/*
 * Links a QuestionsAdapter.ViewHolder to the question text view and the nested answer list in its
 * item layout, and clears both links on unbind. Each lookup throws if the layout lacks that id or
 * the view found has another type.
 */
package com.obnotia.misentinel.ui.viso.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class QuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionsAdapter.ViewHolder target;

  public QuestionsAdapter$ViewHolder_ViewBinding(QuestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rcvQuestions = Utils.findRequiredViewAsType(source, R.id.rcv_questions, "field 'rcvQuestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionsAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rcvQuestions = null;
  }
}
