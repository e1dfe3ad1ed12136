/*
 * Links an AnswerAdapter.ViewHolder to the radio button in its item layout, then clears that link
 * on unbind by dropping both the holder reference and the field.
 */
package com.obnotia.misentinel.ui.viso.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotia.misentinel.R;

public class AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerAdapter.ViewHolder target;

  public AnswerAdapter$ViewHolder_ViewBinding(AnswerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.radioAnswer = Utils.findRequiredViewAsType(source, R.id.radio_answer, "field 'radioAnswer'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AnswerAdapter.ViewHolder target = this.target;
    // A second unbind fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioAnswer = null;
  }
}
