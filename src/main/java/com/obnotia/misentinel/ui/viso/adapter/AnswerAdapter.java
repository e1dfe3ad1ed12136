/*
 * Shows one question's answer choices as a list of radio buttons, with only the row at
 * showCheckOption drawn checked. A tap on a row stores its position in showCheckOption and reports
 * the chosen Alternativa and its position to the listener. It then redraws every row, so
 * onBindViewHolder leaves just that row checked. addList and setListener must be called before
 * rows bind or are tapped. QuestionsAdapter also writes showCheckOption directly to restore an
 * earlier choice.
 */
package com.obnotia.misentinel.ui.viso.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.viso.Alternativa;

import java.util.ArrayList;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    private ArrayList<Alternativa> list;
    private AnswerAdapterListener listener;
    private int ultimaSeleccion = -1;
    /**
     * Position of the row drawn checked, where -1 means none. After a tap on row 2 it holds 2, and
     * every other row binds unchecked.
     */
    public int showCheckOption = -1;

    public void setListener(AnswerAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Alternativa item = list.get(position);

        // The checked state is set in both branches because a recycled holder keeps the state of
        // the row it showed before.
        if(showCheckOption != -1 && showCheckOption == position){
            holder.radioAnswer.setChecked(true);
        }else{
            holder.radioAnswer.setChecked(false);
        }

        holder.radioAnswer.setText(item.getDesAlternativa());
    }

    @Override
    public int getItemCount() {
        // Zero rows until addList supplies a list.
        return list != null ? list.size() : 0;
    }

    void addList(ArrayList<Alternativa> list){
        this.list =  list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.radio_answer)
        RadioButton radioAnswer;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            radioAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder that is not placed in the list has no position, so without this
                    // check list.get would be called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    ultimaSeleccion = getAdapterPosition();
                    showCheckOption = getAdapterPosition();
                    listener.onClickItem(list.get(ultimaSeleccion),ultimaSeleccion);
                    // A full refresh rebinds the row that was checked before, so it shows
                    // unchecked.
                    notifyDataSetChanged();
                }
            });
        }
    }

    interface AnswerAdapterListener{
        void onClickItem(Alternativa alternativa, int position);
    }
}
