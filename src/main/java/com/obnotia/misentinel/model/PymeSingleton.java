package com.obnotia.misentinel.model;

import com.obnotia.misentinel.model.data.api.response.pyme.ItemSemaforoPyme;

import java.util.ArrayList;
import java.util.List;

/**
 * Business (PyME) report state: the service in use, the queried document and the month shown.
 */
public class PymeSingleton {

    private static PymeSingleton instance;

    /**
     * servicio is null until set, and currentMonth starts at 0.
     */
    public Integer servicio;
    public String tipoDocConsultado;
    public String nroDocConsultado;
    public List<ItemSemaforoPyme> list = new ArrayList<>();
    public int currentMonth;

    private PymeSingleton() {
    }

    /**
     * Created lazily under the class lock, so the process has one instance.
     */
    public static synchronized PymeSingleton getInstance() {
        if (instance == null) instance = new PymeSingleton();
        return instance;
    }
}
