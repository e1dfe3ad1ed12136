/*
 * Shows the identity questionnaire under a countdown. It gives the presenter its intent extras and
 * display methods through QuestionsContract.View. Answer taps in the list go to
 * presenter.onClickItem, the continue button goes to actionQuestionary, and the end of the
 * countdown goes to actionQuestionaryBack. Only one timer runs at a time: starting a new one,
 * cancelarTimer and onDestroy all cancel the current one. Back does nothing.
 */
package com.obnotia.misentinel.ui.viso.view.Registro;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.viso.adapter.QuestionsAdapter;
import com.obnotia.misentinel.ui.viso.presenter.QuestionsContract;
import com.obnotia.misentinel.ui.viso.presenter.RegQuestionsPresenter;
import com.obnotia.misentinel.ui.viso.view.VisoSingleton;
import com.obnotia.misentinel.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class RegQuestionsActivity
        extends UserActivity
        implements QuestionsContract.View {
    /**
     * Two-digit minutes and seconds, for example "02:05".
     */
    private static String FORMATO_CONTADOR = "%02d:%02d";
    QuestionsAdapter adapter;
    /**
     * The seconds left at the latest tick, or 0 once the countdown ends.
     */
    Long seg;
    private QuestionsContract.Presenter presenter;
    @BindView(R.id.rcv_answer_questions)
    RecyclerView rcvAnswerQuestions;
    @BindView(R.id.tv_answer_questions)
    TextView tvAnswerQuestions;
    @BindView(R.id.tv_minutes_respond)
    TextView tvMinutesRespond;
    private CountDownTimer countDownTimer;
    private VisoSingleton visoSingleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_following_questions);
        enableEdgeToEdge(R.id.root_layout);
        ButterKnife.bind(this);
        disableDisplayHomeAsUpEnabled();
        visoSingleton = VisoSingleton.getInstance();
        presenter = new RegQuestionsPresenter (this);
        // initialize runs right after the presenter is built, so the views bound above must
        // already exist.
        presenter.initialize();

        sendEvent("PreguntasValidacionIdentidad", false);
    }

    @Override
    public int getIntentToInt(String key) {
        // A missing key returns 0.
        return getIntent().getIntExtra(key, 0);
    }

    @Override
    public Serializable getIntentToSerializable(String key) {
        return getIntent().getSerializableExtra(key);
    }

    @Override
    public void showQuestionary(ArrayList<Pregunta> array) {

        adapter = new QuestionsAdapter();
        adapter.addList(array);
        // The adapter passes the chosen alternative and its question, and both go to the presenter
        // unchanged.
        adapter.setListener((alternativa, pregunta) -> {
            presenter.onClickItem(alternativa, pregunta);
        });
        rcvAnswerQuestions.setAdapter(adapter);
        rcvAnswerQuestions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showAlertActivity(String massage1, String massage2, String massage3) {
        // The extra keys use the "massage" spelling that RegAlertQuestionActivity reads.
        Intent i = new Intent(RegQuestionsActivity.this, RegAlertQuestionActivity.class);
        i.putExtra("massage1", massage1);
        i.putExtra("massage2", massage2);
        i.putExtra("massage3", massage3);

        startActivity(i);
    }

    @Override
    public void showValidationSuccessfulActivity() {
        Intent i = new Intent(getBaseContext(), RegSuccessfulIdentityActivity.class);

        startActivity(i);
    }

    @Override
    public void initializeTimer(Long ms) {
        // Any earlier countdown is cancelled first so two timers never update the label together.
        cancelTimer();
        // The argument is treated as seconds, so 120 gives a two-minute countdown that ticks once
        // per second.
        countDownTimer = new CountDownTimer(ms * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // For example, 125400 ms left becomes 125 s.
                seg = l / 1000;

                // For 125 s, (125 % 3600) / 60 = 2 and 125 % 60 = 5, shown as "02:05". Whole hours
                // are dropped, so 3725 s also shows "02:05".
                tvMinutesRespond.setText(Util.questionsFormatText(String.format(getString(R.string.minutes_respond), String.format(FORMATO_CONTADOR, (seg % 3600) / 60, (seg % 60)))));
            }

            @Override
            public void onFinish() {
                seg = Long.valueOf(0);
                // The label is set to "00:00" before the presenter handles the timeout.
                tvMinutesRespond.setText(Util.questionsFormatText(String.format(getString(R.string.minutes_respond), String.format(FORMATO_CONTADOR, 0, 0))));
                presenter.actionQuestionaryBack();
            }
        }.start();
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                presenter.actionQuestionary();
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("Objeto", visoSingleton);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        visoSingleton = (VisoSingleton) savedInstanceState.getSerializable("Objeto");
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown so no tick or finish runs on the destroyed
        // screen.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void cancelarTimer() {
        cancelTimer();
    }

    @Override
    public void showProgressDia(String mensaje) {
        showProgressDialog(mensaje);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        showMessageDialog(message);
    }
    @Override
    public void onError(String message) {
        showMessageDialog(message);
    }
    @Override
    public void onErrorWs(String error) {
        showApiErrorDialog(error, true);
    }

    private void cancelTimer() {
        // The null check covers calls made before any timer has started.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
