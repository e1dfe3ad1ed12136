/*
 * Drives the questionnaire screen for the TiendaSingleton flow: it reads the questionnaire codes
 * and the question list from the view's intent, records one chosen alternative per question, and
 * submits the answers through ComQuestionsInteractor. initialize must run first, since it primes
 * the interactor with the codes and fills the question list that a submission is measured against.
 * Server results come back through a DataCallback: a zero error code finishes the flow, and any
 * other code shows an alert, stores the result fields in TiendaSingleton and asks the interactor
 * to send a transaction. Every call to the view is guarded by a null check.
 */
package com.obnotia.misentinel.ui.viso.presenter;

import com.obnotia.misentinel.R;
import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.viso.AlternativasRequest;
import com.obnotia.misentinel.model.data.api.response.viso.Alternativa;
import com.obnotia.misentinel.model.data.api.response.viso.Pregunta;
import com.obnotia.misentinel.model.data.api.response.viso.ValidaCuestionarioResponse;
import com.obnotia.misentinel.ui.viso.interactor.ComQuestionsInteractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ComQuestionsPresenter implements QuestionsContract.Presenter {

    private QuestionsContract.View view;
    private QuestionsContract.Interactor interactor;
    /**
     * Selected answers keyed by question code, so answering a question again replaces its entry;
     * the map size is the number of distinct questions answered, not the number of clicks.
     */
    private HashMap<Integer, AlternativasRequest> mapa = new HashMap<>();
    /**
     * Questions on screen, replaced by initialize and setQuestionary; its size is the count the
     * answer map must match before actionQuestionary submits.
     */
    ArrayList<Pregunta> preguntas = new ArrayList<>();
    TiendaSingleton tiendaSingleton;

    public ComQuestionsPresenter(QuestionsContract.View view) {
        this.view = view;
        interactor = new ComQuestionsInteractor(this);
    }

    @Override
    public void initialize() {
        if (view != null) {
            tiendaSingleton = TiendaSingleton.getInstance();
            interactor.intialize(view.getIntentToInt("codCue"), view.getIntentToInt("codEva"));
            // The cast assumes the "array" extra holds an ArrayList of Pregunta; any other list
            // type throws ClassCastException here.
            preguntas = (ArrayList<Pregunta>) view.getIntentToSerializable("array");
            setQuestionary(preguntas);
            view.initializeTimer(tiendaSingleton.timeQuestions);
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
                // Values come out in HashMap iteration order, which is not the order in which the
                // questions were shown or answered.
                for (Map.Entry<Integer, AlternativasRequest> entry : mapa.entrySet()) {
                    sendPregunta.add(entry.getValue());
                }
                // Example: with 5 questions and answers for 4 of them the sizes are 4 and 5, so
                // the reminder is shown and nothing is sent.
                if (sendPregunta.size() == preguntas.size()) {
                    view.showProgressDia("Enviando...");
                    // The timer is cancelled before the request goes out, so it cannot fire while
                    // the answers are being validated.
                    view.cancelarTimer();
                    interactor.sendQuestionary(sendPregunta, new DataCallback<ValidaCuestionarioResponse>() {
                        @Override
                        public void onSuccess(ValidaCuestionarioResponse response) {
                            if (view != null) {
                                view.hideProgressDia();
                                // The literal is the receiver of equals, so a null error code
                                // takes the failure branch instead of throwing.
                                if ("0".equals(response.getCodError())) {
                                    // On success the final evaluation code is stored, the success
                                    // screen is opened, and the viso flag is set to "S" through a
                                    // new DataManager built on the application context.
                                    TiendaSingleton.getInstance().codEvaFin = response.getCodEvaFin();
                                    view.showValidationSuccessfulActivity();
                                    DataManager dataManager = new DataManager(SentinelApplication.getAppContext());
                                    dataManager.updateFlagViso("S");
                                } else {
                                    String msgVal1;
                                    String msgVal2;
                                    String msgVal3;
                                    // With no third message, the second moves into the last slot
                                    // and the middle one is blank: msgVal1 "A", msgVal2 "B" and
                                    // msgVal3 "" are shown as ("A", "", "B").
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
                                    TiendaSingleton.getInstance().screenAnswer = 6;
                                    // Integer.parseInt throws NumberFormatException if the error
                                    // code is not a plain integer, and then codError, estado and
                                    // the transaction are never set or sent.
                                    TiendaSingleton.getInstance().resulVISO = Integer.parseInt(response.getCodError());
                                    TiendaSingleton.getInstance().codError = Integer.parseInt(response.getCodError());
                                    TiendaSingleton.getInstance().estado = response.getEstado();

                                    // The transaction is sent only on this failure branch, after
                                    // the result fields are stored.
                                    interactor.sendTransaction();
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Both error paths hide the progress dialog; the timer cancelled
                            // before the send is not restarted here.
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
                        // A zero error code is ignored on this path; only a failure code stores
                        // codEvaFin and the result fields, hides the dialog, shows the alert and
                        // sends the transaction.
                        if (!"0".equals(response.getCodError())) {
                            TiendaSingleton.getInstance().codEvaFin = response.getCodEvaFin();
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
                            TiendaSingleton.getInstance().screenAnswer = 6;
                            TiendaSingleton.getInstance().resulVISO = Integer.parseInt(response.getCodError());
                            TiendaSingleton.getInstance().codError = Integer.parseInt(response.getCodError());
                            TiendaSingleton.getInstance().estado = response.getEstado();

                            interactor.sendTransaction();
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
                // The condition compares String values with an Integer key and with an
                // AlternativasRequest value, which String.equals never reports as equal. So the
                // else branch runs on the first entry, and every click ends in a put under the
                // question code that replaces any earlier choice.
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
