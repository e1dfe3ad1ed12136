/*
 * Runs the questionnaire on this same screen. ComValidateIdentityPresenter fetches it in onCreate.
 * Its success callback stores the codes and questions, then creates ComQuestionsPresenter, which
 * reads them back through getIntentToInt and getIntentToSerializable as if they were intent
 * extras. The questions presenter drives showQuestionary, the countdown and the final result. The
 * timer is cancelled on alerts and on destroy, and when it expires it hands control back to the
 * presenter. Alerts and service errors close the screen through their dialogs, while plain errors
 * leave it open.
 */
package com.obnotia.misentinel.ui.viso.view.compra;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.ui.comun.UserActivity;
import com.obnotia.misentinel.ui.tienda.view.CompraActivity;
import com.obnotia.misentinel.ui.viso.adapter.QuestionsAdapter;
import com.obnotia.misentinel.ui.viso.presenter.ComQuestionsPresenter;
import com.obnotia.misentinel.ui.viso.presenter.ComValidateIdentityPresenter;
import com.obnotia.misentinel.ui.viso.presenter.QuestionsContract;
import com.obnotia.misentinel.ui.viso.presenter.ValidateIdentityContract;
import com.obnotia.misentinel.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Identity check before a purchase, on one screen: fetches the questionnaire, shows it against the
 * clock and, once validated, continues to the purchase kept in TiendaSingleton. Failures are shown
 * in a dialog that closes the screen.
 */
public class ComValidateIdentityActivity extends UserActivity
        implements ValidateIdentityContract.View, QuestionsContract.View {
    /**
     * Minutes and seconds, two digits each, so 95 seconds shows as 01:35.
     */
    private static final String FORMATO_CONTADOR = "%02d:%02d";
    private RecyclerView rcvAnswerQuestions;
    private TextView tvMinutesRespond;
    private CountDownTimer countDownTimer;
    private QuestionsContract.Presenter questionsPresenter;
    private int codCue;
    private int codEva;
    private ArrayList<Pregunta> preguntas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_following_questions);
        enableEdgeToEdge(R.id.root_layout);
        rcvAnswerQuestions = findViewById(R.id.rcv_answer_questions);
        tvMinutesRespond = findViewById(R.id.tv_minutes_respond);
        // Taps before the questions arrive do nothing, because no question presenter exists yet.
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            if (questionsPresenter != null) questionsPresenter.actionQuestionary();
        });
        // Not kept in a field: once the request is made, only its callbacks into this screen are
        // used.
        ValidateIdentityContract.Presenter presenter = new ComValidateIdentityPresenter(this);
        presenter.initialize();
        presenter.getQuestionary();
    }

    @Override
    public void showRegValQuestionIdentityActivity(int codCue, String codEva, ArrayList<Pregunta> preguntas) {
        // The question presenter reads these as if they came in the intent.
        this.codCue = codCue;
        // All three values are stored before the question presenter is created, so its initialize
        // can read them at once. codEva must be a whole number, or parseInt throws.
        this.codEva = Integer.parseInt(codEva);
        this.preguntas = preguntas;
        questionsPresenter = new ComQuestionsPresenter(this);
        questionsPresenter.initialize();
        sendEvent("PreguntasValidacionIdentidad", false);
    }

    @Override
    public int getIntentToInt(String key) {
        // Only codCue and codEva are served. Any other key reads 0, as a missing intent extra
        // would.
        return "codCue".equals(key) ? codCue : "codEva".equals(key) ? codEva : 0;
    }

    @Override
    public Serializable getIntentToSerializable(String key) {
        // Any other key returns null.
        return "array".equals(key) ? preguntas : null;
    }

    @Override
    public void showQuestionary(ArrayList<Pregunta> model) {
        QuestionsAdapter adapter = new QuestionsAdapter();
        adapter.addList(model);
        // The listener reads questionsPresenter when the tap happens, not when the list is built.
        adapter.setListener((alternativa, pregunta) -> questionsPresenter.onClickItem(alternativa, pregunta));
        rcvAnswerQuestions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvAnswerQuestions.setAdapter(adapter);
    }

    @Override
    public void initializeTimer(Long seconds) {
        // Cancels any running countdown, so two timers never update the label or both reach
        // onFinish.
        cancelarTimer();
        // Runs for seconds times 1000 milliseconds and ticks once per second, so 90 seconds starts
        // the count at 90000.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                long seg = l / 1000;
                // Hours are dropped: 3725 seconds left gives 125 seconds past the hour, shown as
                // 02:05.
                showTime((seg % 3600) / 60, seg % 60);
            }

            @Override
            public void onFinish() {
                showTime(0, 0);
                // On timeout the label shows 00:00 and the presenter takes its back action.
                questionsPresenter.actionQuestionaryBack();
            }
        }.start();
    }

    private void showTime(long min, long seg) {
        // The formatted time is placed into the minutes_respond string before Util formats the
        // whole text.
        tvMinutesRespond.setText(Util.questionsFormatText(String.format(getString(R.string.minutes_respond), String.format(FORMATO_CONTADOR, min, seg))));
    }

    @Override
    public void cancelarTimer() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void showValidationSuccessfulActivity() {
        // Continues to CompraActivity, which reads the purchase from the singleton. Finishing here
        // means back skips the questions.
        hideProgressDialog();
        startActivity(new Intent(this, CompraActivity.class));
        finish();
    }

    @Override
    public void showAlertActivity(String message1, String message2) {
        // Forwards with an empty third message, which the join below leaves out.
        showAlertActivity(message1, message2, "");
    }

    @Override
    public void showAlertActivity(String msgVal1, String msgVal2, String msgVal3) {
        cancelarTimer();
        StringBuilder sb = new StringBuilder();
        // Joins the non-empty messages with line breaks. "A", "" and "C" give A and C on two
        // lines, and three empty messages give an empty text.
        for (String s : new String[]{msgVal1, msgVal2, msgVal3}) {
            if (s != null && !s.isEmpty()) sb.append(sb.length() > 0 ? "\n" : "").append(s);
        }
        showMessageDialogAndClose(sb.toString());
    }

    @Override
    public void showMessage(String message) {
        showMessageDialog(message);
    }

    @Override
    public void showProgressDia(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgressDia() {
        hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        showMessageDialog(message);
    }

    @Override
    public void onErrorWs(String error) {
        // true finishes this screen through the error dialog, unlike the registration screens,
        // which pass false.
        showApiErrorDialog(error, true);
    }

    @Override
    public void onBackPressed() {
        // Once the questions are shown the answer has to be sent.
        if (questionsPresenter == null) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so onFinish cannot call the presenter after the screen is
        // destroyed.
        cancelarTimer();
        super.onDestroy();
    }
}
