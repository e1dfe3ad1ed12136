/*
 * Holds shared app-wide constants in one class: string keys, an HTTP success code, and numeric
 * codes for document, card, button and request types. It also holds the display texts for request
 * states.
 */
package com.obnotia.misentinel.util;

public class Constants {
    public static final String SABIO = "sabio";
    public static final String USER = "usuario";
    public static final String DOCUMENTO  = "documento";
    public static final String CODIGO = "codigo";
    public static final String NOMBRE = "nombre";
    public static final String NUM_DOC = "numDoc";
    public static final String COD_EVA = "codEva";
    public static final String TIP_DOC = "tipDoc";
    public static final String COD_CUE = "codCue";
    public static final String COD_SER = "codSer";
    public static final String CODIGO_SERVICIO_CONSULTA= "codSerConsulta";
    public static final String TIP_SER = "tipSer";
    public static final String LIS_MES = "lisMes";
    public static final String MSQVAL1_ALERT = "massage1";
    public static final String MSQVAL2_ALERT = "massage2";
    public static final String MSQVAL3_ALERT = "massage3";
    /**
     * 200 is the standard HTTP success status, used as the expected response code.
     */
    public static final int STATUS_CODE = 200;
    public static final String ARRAY_PREGUNTAS = "array";
    public static final String FECHA = "fecha";
    public static final String NRO_SERVICIO = "nroServicio";
    public static final String TYPE_NOTIFICATION = "tipo";
    public static final String TIP_CON = "tipCon";
    public static final String TOTAL = "Total";

    /**
     * Single-letter codes that tell people from companies.
     */
    public static final String TIPO_PERSONAS = "P";
    public static final String TIPO_EMPRESAS = "E";

    /**
     * Card brand codes run from 1 to 4.
     */
    public static final int TP_VISA = 1;
    public static final int TP_MASTERCARD = 2;
    public static final int TP_DINERS = 3;
    public static final int TP_AMERICAN_EXPRESS = 4;

    /**
     * Button indices run from 0 to 4 with no gaps, so they can be used as positions in an ordered
     * list.
     */
    public static final int BTN_CONSULTA_DNI = 0;
    public static final int BTN_BUSCA_CON_CREDITO = 1;
    public static final int BTN_BUSCA_SIN_CREDITO = 2;
    public static final int BTN_CONSULTA_FLASH = 3;
    public static final int BTN_REPORTE_DEUDAS = 4;

    public static final int REQCOD_TRY_AGAIN = 3;

    public static final String EXTRA_ARRAY_REACTIVA = "reactiva";
    public static final String OBJETO = "objeto";

    //Pager de PO
    public static final String POSICION = "posicion";

    public static final int USER_BLOCKED = 18;

    /**
     * State labels are shown and compared as plain text, so they must match the exact strings,
     * spaces and case included.
     */
    public static final String STATE_PENDING= "Pendiente";
    public static final String STATE_APPROVED= "Aprobado";
    public static final String STATE_NO_ANSWERS= "Sin Respuesta";


    public static final int STATE_SHOW_OFERT = 1;

}
