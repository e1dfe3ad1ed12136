/*
 * Lists questionnaire questions, and each row holds its numbered text and a nested AnswerAdapter
 * with that question's alternatives. When an answer is tapped, the question's position and the
 * answer's position go into storeAnswer. The outer listener then receives the chosen Alternativa
 * together with its Pregunta. When a row is bound again, storeAnswer restores which answer shows
 * as checked, so choices survive scrolling and recycling. addList and setListener must be called
 * before rows bind or are tapped.
 */
package com.obnotia.misentinel.ui.viso.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.viso.Alternativa;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ViewHolder> {

    private ArrayList<Pregunta> list;
    private QuestionsAdapterListener listener;
    private AnswerAdapter answerAdapter;
    /**
     * Maps a question position to the chosen answer position. A later tap on the same question
     * replaces its entry, so tapping answer 1 and then answer 3 of question 0 leaves {0=3}.
     */
    HashMap<Integer,Integer> storeAnswer = new HashMap<>();

    public void setListener(QuestionsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_questions,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pregunta q = list.get(position);
        // Each alternative is rebuilt as a new Alternativa, so the nested adapter gets its own
        // list rather than the Pregunta's list object.
        ArrayList<Alternativa> alternativas = new ArrayList<>();

        ArrayList<Alternativa> arrayList = q.getAlternativas();
        for (int i = 0; i < arrayList.size(); i++) {
            alternativas.add(new Alternativa(
                    arrayList.get(i).getCodAlternativa(),arrayList.get(i).getDesAlternativa(),
                    arrayList.get(i).isChecked()
            ));
        }

        // Puts the question number in front of the formatted text, so number 3 gives "3 " followed
        // by the text.
        String pregunta = String.format("%s %s",q.getNumber(), Util.questionsFormatText(q.getDesPregunta()));
        holder.tvQuestion.setText(pregunta);

        // A new nested adapter is made on every bind, so this field refers only to the one made
        // for the most recently bound row.
        answerAdapter = new AnswerAdapter();
        answerAdapter.setListener((alternativa, pos) -> {
            // position is captured from this bind, so the stored key is the question's index at
            // bind time.
            storeAnswerMethod(position,pos);
            listener.onClickItem(alternativa,list.get(position));
        });
        answerAdapter.addList(alternativas);
        holder.rcvQuestions.setAdapter(answerAdapter);

        // restore the answer previously chosen for this question
        if(!storeAnswer.isEmpty()){
            for (int key : storeAnswer.keySet()) {
                if(position == key){
                    answerAdapter.showCheckOption = storeAnswer.get(key);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void addList(ArrayList<Pregunta> list){
        this.list = list;
    }

    private void storeAnswerMethod(int position,int pos){
        this.storeAnswer.put(position,pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rcv_questions)
        RecyclerView rcvQuestions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Each row's nested list is vertical, and it gets its layout manager once, when the
            // holder is created.
            rcvQuestions.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }

    public interface QuestionsAdapterListener{
        void onClickItem(Alternativa alternativa, Pregunta pregunta);
    }
}
