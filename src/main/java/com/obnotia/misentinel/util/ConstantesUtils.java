/*
 * String and integer constants shared across the app's screens. Fields declared in an interface
 * are implicitly public static final, so a class can implement it and use the names unqualified.
 * Because each name stands for a literal value, changing a value changes it everywhere the
 * constant is read.
 */
package com.obnotia.misentinel.util;

public interface ConstantesUtils {
    //Codigos de Transferencia
    int PERSONALIZADA= 1;
    int CENTRAL= 2;
    int PERSONALIZADA_NO_EDITABLE= 3;
    int PREMIUM = 0;
    /**
     * Single-letter codes. ALERTACENTRAL and RAZON_SOCIAL are both "R", so comparing against one
     * of them also matches the other.
     */
    String ALERTACENTRAL="R";
    String ALERTAPERSONALIZADA="O";

    String RAZON_SOCIAL= "R";
    String CARNET_EXTRANJERIA= "4";
    String DESHABILITADO="P";

    int PYME= 2;

    /**
     * Report levels numbered 0 to 3 in this order. The REPORTE_DEUDA value 1 equals normal.
     */
    int premiun = 0;
    int normal = 1;
    int resumido = 2;
    int empresarial = 3;
    int REPORTE_DEUDA = 1;

    /**
     * Currency codes are compared as exact strings.
     */
    String MONEDA_DOLARES= "US";
    String MONEDA_SOLES= "PEN";
    String MONEDA_EUROS= "EUR";
    String VIGENCIA= "vigencia";
    String MONTO= "monto";
    String TOTAL= "total";
    String ID_PRODUCTO= "idProducto";
    String NOMBRE_PRODUCTO= "prod";
    String NOM_RAZONSOCIAL= "nomClie";
    String CODIGO_PERFIL= "codigo";
    String TIPO_PRODUCTO = "TIPO_PRODUCTO";
    String ADQUIRIR= "Adquirir";
    /**
     * Five duration labels from shortest to longest: index 0 is one month and index 4 is two
     * years.
     */
    String[] Vigencia = {"1 mes","3 meses"," 6 meses","1 año","2 años"};
    String TIPO_DOCUMENTO= "TDoc";
    String TIPO_CONSULTA= "consulta";
    String DNI= "D";
    String VALIDAR= "Número de documento no válido";
    String REPORTE= "Recarga Reportes";
    String CONSULTAS= "consultas";
    String ITEM_SELECCIONADO= "seleccionado";
    String LISTA_PRODUCTOS= "listaproducto";

    /**
     * Event name strings. Each value is the literal text, so renaming a value changes every place
     * that reads the constant.
     */
    String LOGIN_EVENT="LoginExitoso";
    String COMPRA_EXITOSA="CompraExitosa";
    String COMPRA_EXITOSA_PREMIUM="CompraExitosaPremium";
    String COMPRA_EXITOSA_TERCEROS="CompraExitosaTerceros";
    String REPORTE_PERSONAL_EVENT="VerReportePersonal";
    String REPORTE_TERCEROS_EVENT="VerReporteTerceros";
    String VER_TIENDA_REPORTES="VerTiendaReportes";
    String VER_INICIO_REPORTES="VerInicioReportes";
    String VER_REG_PASO1="VerRegistroPasoUno";
    String VER_REG_PASO2="VerRegistroPasoDos";
    String VER_REG_PASO3="VerRegistroPasoTres";
    String VER_PYME="VerInfoSentinelPyme";
    String VER_TERMS_AND_COND="CompraTermsYCondiciones";
    String PREGUNTAS_VALIDATE="PreguntasValidacionIdentidad";
    String PLANES_PREMIUM="VerPlanesPremium";
    String IR_A_WEB_PYME="IrAComprarPymeWeb";
    String VER_FREEMIUM_HOME="VerFreemiumHome";
    String CAMBIO_PASS_EVENT="CambioContrasenaExitoso";
    String INICIAR_VALIDACION="EmpezarValidacionIdentidad";
    String PREGUNTAS_OK="ValidacionIdentidadExitosa";
    String PREGUNTAS_WRONG="ValidacionIdentidadFallida";
    String VER_MI_REPORTE="VerMiReporteFreemium";
    String VER_MI_REPORTE_PREMIUM="VerMiReportePremium";
    String VER_INFO_SEMA_EVENT="VerInfoSemaforizacion";
    String COMPRA_CARD_EVENT="CompraTarjetaExitosa";
    String COMPRA_CASH_EVENT="CompraEfectivoExitosa";
    String TERMS_EVENT="TerminosYCondiciones";
    String VER_PREMIUM_HOME="VerPremiumHome";
    String VER_DATOS_TARJETA="VerDatosTarjetaCompra";
    String VER_RESUMEN_COMPRA="VerResumenCompra";

    //Event Category
    String PLATFORM = "Plataforma";
    String TYPE_USER = "TipoUsuario";
    String ANDROID = "Android";
    String TYPE_USER_PRE = "Premium";
    String TYPE_USER_FREE = "Freemium";

    String CARGANDO= "Cargando....";
    String BUNDLE_INTENT= "BUNDLE_INTENT";
    String BUNDLE_OBJECT= "BUNDLE_OBJECT";
    //Datos Servicio

    String DNI_ = "dni";


    //PAGER common element s
    String CONT_PAGER ="cont";

    //Servicio de flash

    String Flash ="20";
    /**
     * Service codes are kept as strings, so they must be compared with equals and not as numbers.
     */
    String Flash_Desc ="Sentinel Flash Compra Libre";
    String Pyme ="22";
    String Promociones ="65";
    String ReporteDeudas_resumido ="57";
    String ReporteDeudas_resumidoPremium ="59";
    String ReporteDeudas_detalladoPremiun ="58";
    String ReporteDeudas_detallado ="10";
    String ConsultaPremium ="56";
    String FATarCod_Premium_Resumido ="376";
    String FATarCod_Premium_Detallado="375";

    //MENSAJES
    String MENSAJE_CLIENTE ="MensajeCliente";
    String CARGANDODATOS= "Obteniendo Datos";
    String MENSAJE_DOC= "Documento Invalido";
    String ENVIANDO= "Enviado Datos";
    String COMPARAR= "Comparar";
    String APROBAR= "APROBAR";
    String DETALLADO= "Reporte de Deudas Detallado";
    String RESUMIDO= "Reporte de Deudas Resumido";
    /**
     * The two popup states are short request-type strings.
     */
    String MOSTRAR_POPAP= "GET";
    String OCULTAR_POPAP= "UPD";
    //P0 Pager
    String TIPO_PAGO ="tipo_pago";
    String FORMA_PAGO ="forma_pago";
    String NDOC_CLIENTE ="num_doc_cli";
    String TDOC_CONYUGUE ="tipo_doc_cony";
    String NDOC_CONYUGUE= "num_doc_cony";
    String TDOC_CLIENTE ="tipo_doc_cli";
    String CELULAR="celular";
    String CORREO="correo";
    String NRO_SERVICIO ="nroServicio";
    String NOMBRE_CLI_COMPLETO ="nom";
    //MODELO DE OPCIONES DEL MENU
    String SABIO_TIPO = "sabioTipo";
    String RESULTADO = "resultado";


    String NOMBRES="nombres";
    String APELLIDOS="apellidos";
    //Consulta
    String APE_PATERNO="apePat";
    String APE_MATERNO="apeMat";
    ////////SERVICIOS/////////
    String FormatoServicio="yyyy-MM-d";
    String FormatoFechaUsuario="dd/MM/yyyy";
    String OBJ_SABIO_FINANCIERO = "objDeuda";

}
