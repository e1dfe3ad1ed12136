/*
 * Runs the same questionnaire flow as the Com presenter, backed by VisoSingleton and
 * RegQuestionsInteractor. It loads the codes and questions from the intent, keeps one answer per
 * question, and submits them. A zero error code opens the success screen; any other code shows an
 * alert and stores resulVISO, codError and estado in VisoSingleton, and no transaction is sent.
 * The singleton field is assigned only in initialize and the callbacks dereference it, so
 * initialize must run before any submission, or a failure response throws NullPointerException.
 */
package com.obnotia.misentinel.ui.viso.presenter;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.viso.AlternativasRequest;
import com.obnotia.misentinel.model.data.api.response.viso.Alternativa;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;
import com.obnotia.misentinel.ui.viso.interactor.RegQuestionsInteractor;
import com.obnotia.misentinel.ui.viso.view.VisoSingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegQuestionsPresenter implements QuestionsContract.Presenter {

    private QuestionsContract.View view;
    private QuestionsContract.Interactor interactor;
    /**
     * Answers keyed by question code, so the map size counts distinct questions answered, and a
     * new pick for a question replaces the old one.
     */
    private HashMap<Integer, AlternativasRequest> mapa = new HashMap<>();
    /**
     * Its size is the count that the answers must reach before actionQuestionary sends them.
     */
    ArrayList<Pregunta> preguntas = new ArrayList<>();
    /**
     * Null until initialize assigns it.
     */
    VisoSingleton visoSingleton;

    public RegQuestionsPresenter(QuestionsContract.View view) {
        this.view = view;
        interactor = new RegQuestionsInteractor(this);
    }

    @Override
    public void initialize() {
        if (view != null) {
            visoSingleton = VisoSingleton.getInstance();
            interactor.intialize(view.getIntentToInt("codCue"), view.getIntentToInt("codEva"));
            // The cast assumes the "array" extra is an ArrayList of Pregunta; another list type
            // throws ClassCastException.
            preguntas = (ArrayList<Pregunta>) view.getIntentToSerializable("array");
            setQuestionary(preguntas);
            view.initializeTimer(visoSingleton.timeQuestions);
        }
    }

    @Override
    public void setQuestionary(ArrayList<Pregunta> preguntas) {
        this.preguntas = preguntas;
        if (view != null) {
            view.showQuestionary(preguntas);
        }
    }

    @Override
    public void actionQuestionary() {
        if (view != null) {
            if (!mapa.isEmpty()) {
                ArrayList<AlternativasRequest> sendPregunta = new ArrayList<>();
                // Values follow HashMap iteration order, not the order of the questions on screen.
                for (Map.Entry<Integer, AlternativasRequest> entry : mapa.entrySet()) {
                    sendPregunta.add(entry.getValue());
                }
                // Example: with 3 questions and two answered, the sizes are 2 and 3, so nothing is
                // sent.
                if (sendPregunta.size() == preguntas.size()) {
                    view.showProgressDia("Enviando...");
                    // The timer is stopped before the request so it cannot fire during validation.
                    view.cancelarTimer();
                    interactor.sendQuestionary(sendPregunta, new DataCallback<ValidaCuestionarioResponse>() {
                        @Override
                        public void onSuccess(ValidaCuestionarioResponse response) {
                            if (view != null) {
                                // On success only the success screen is opened; nothing is stored
                                // in VisoSingleton on this branch.
                                if ("0".equals(response.getCodError())) {

                                    view.showValidationSuccessfulActivity();
                                } else {
                                    view.hideProgressDia();

                                    String msgVal1;
                                    String msgVal2;
                                    String msgVal3;
                                    // With an empty third message, the second moves to the last
                                    // slot and the middle is blank: ("A", "B", "") is shown as
                                    // ("A", "", "B").
                                    if (response.getMsgVal3().isEmpty()) {
                                        msgVal1 = response.getMsgVal1();
                                        msgVal2 = "";
                                        msgVal3 = response.getMsgVal2();
                                    } else {
                                        msgVal1 = response.getMsgVal1();
                                        msgVal2 = response.getMsgVal2();
                                        msgVal3 = response.getMsgVal3();
                                    }
                                    view.showAlertActivity(msgVal1, msgVal2, msgVal3);
                                    // Integer.parseInt throws NumberFormatException on a
                                    // non-numeric error code, leaving codError and estado unset.
                                    visoSingleton.resulVISO = Integer.parseInt(response.getCodError());
                                    visoSingleton.codError = Integer.parseInt(response.getCodError());
                                    visoSingleton.estado = response.getEstado();
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Both error paths hide the progress dialog; the timer stays
                            // cancelled.
                            if (view != null) {
                                view.onError(error);
                                view.hideProgressDia();
                            }
                        }

                        @Override
                        public void onErrorWs(String errorWs) {
                            if (view != null) {
                                view.hideProgressDia();
                                view.onErrorWs(errorWs);
                            }
                        }
                    });
                } else {
                    view.showMessage(SentinelApplication.getAppContext().getString(R.string.reponder_preguntas));
                }
            } else {
                view.showMessage(SentinelApplication.getAppContext().getString(R.string.reponder_preguntas));
            }
        }
    }


    @Override
    public void actionQuestionaryBack() {
        if (view != null) {
            ArrayList<AlternativasRequest> sendPregunta = new ArrayList<>();
            for (Map.Entry<Integer, AlternativasRequest> entry : mapa.entrySet()) {
                sendPregunta.add(entry.getValue());
            }
            interactor.sendQuestionary(sendPregunta, new DataCallback<ValidaCuestionarioResponse>() {
                @Override
                public void onSuccess(ValidaCuestionarioResponse response) {
                    if (view != null) {
                        // A zero error code is ignored here; only a failure code hides the dialog,
                        // shows the alert and stores the result fields.
                        if (!"0".equals(response.getCodError())) {
                            view.hideProgressDia();

                            String msgVal1;
                            String msgVal2;
                            String msgVal3;
                            if (response.getMsgVal3().isEmpty()) {
                                msgVal1 = response.getMsgVal1();
                                msgVal2 = "";
                                msgVal3 = response.getMsgVal2();
                            } else {
                                msgVal1 = response.getMsgVal1();
                                msgVal2 = response.getMsgVal2();
                                msgVal3 = response.getMsgVal3();
                            }
                            view.showAlertActivity(msgVal1, msgVal2, msgVal3);
                            visoSingleton.resulVISO = Integer.parseInt(response.getCodError());
                            visoSingleton.codError = Integer.parseInt(response.getCodError());
                            visoSingleton.estado = response.getEstado();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.onError(error);
                        view.hideProgressDia();
                    }
                }

                @Override
                public void onErrorWs(String errorWs) {
                    if (view != null) {
                        view.hideProgressDia();
                        view.onErrorWs(errorWs);
                    }
                }
            });
        }
    }


    @Override
    public void onClickItem(Alternativa alternativa, Pregunta pregunta) {
        AlternativasRequest altCodee = new AlternativasRequest(String.valueOf(pregunta.getCodPregunta()), String.valueOf(alternativa.getCodAlternativa()));
        if (mapa.isEmpty()) {
            mapa.put(pregunta.getCodPregunta(), altCodee);
        } else {
            for (Map.Entry<Integer, AlternativasRequest> entry : mapa.entrySet()) {
                // String.equals returns false for an Integer key and for an AlternativasRequest
                // value, so the else branch runs on the first entry and every click stores the
                // answer under its question code, replacing any earlier one.
                if (pregunta.getCodPregunta().toString().equals(entry.getKey()) && alternativa.getCodAlternativa().toString().equals(entry.getValue())) {
                    break;
                } else {
                    mapa.put(pregunta.getCodPregunta(), altCodee);
                    break;
                }
            }
        }
    }

    @Override
    public void showProgressDia(String message) {
        if (view != null) {
            view.showProgressDia(message);
        }
    }

    @Override
    public void hideProgressDia() {
        if (view != null) {
            view.hideProgressDia();
        }
    }

    @Override
    public void onError(String error) {
        if (view != null) {
            view.onError(error);
        }
    }

    @Override
    public void onErrorWs(String errorWs) {
        if (view != null) {
            view.onErrorWs(errorWs);
        }
    }

}
