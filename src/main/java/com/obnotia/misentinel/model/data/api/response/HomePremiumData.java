/*
 * Maps one JSON response, through Gson, onto a tree of plain objects. Each annotated field takes
 * the value under the key named in its @SerializedName. The nested types hold a score with its
 * colored ranges, four lists of text-and-color items, alerts, a monthly debt series, per-entity
 * percentage charts and a monthly on-time versus overdue series. Counters and display flags arrive
 * as strings rather than numbers or booleans, so any numeric or yes/no use must parse or compare
 * text. There is no logic here, and a filled instance can be parked in HomePremiumDataSingleton
 * for later reads.
 */
package com.obnotia.misentinel.model.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no no-argument constructor, Gson by default allocates this object without running any
 * constructor and sets only the fields whose keys it finds, so a key absent from the JSON leaves
 * its field null.
 */
public class HomePremiumData {

    /**
     * Kept as the raw string received rather than a boolean, so deciding on it means comparing
     * text.
     */
    @SerializedName("MostrarScore")
    public String mostrarScore;

    /**
     * Nested object holding the score, its bounds, its risk text and the colored ranges; see
     * ScoreSentinel.
     */
    @SerializedName("ScoreSentinel")
    public ScoreSentinel scoreSentinel;

    /**
     * This list and the three below share the Experiencia shape, a text with a color string, so
     * code that reads one can read all four; each is null when its key is absent and empty when
     * the JSON array is empty.
     */
    @SerializedName("ExperienciaCrediticia")
    public List<Experiencia> experienciaCrediticia;

    @SerializedName("Endeudamiento")
    public List<Experiencia> endeudamiento;

    @SerializedName("EstadoDeudas")
    public List<Experiencia> estadoDeudas;

    @SerializedName("HabitoPago")
    public List<Experiencia> habitoPago;

    @SerializedName("SemAct")
    public String semAct;

    /**
     * The JSON key here is lowercase codigoWS, unlike the CodigoWS used by the other response
     * models; Gson matches keys case-sensitively, so a reply that sends CodigoWS leaves this field
     * null.
     */
    @SerializedName("codigoWS")
    public String codigoWS;

    /**
     * This counter and the two below are strings, not numbers, so arithmetic on them needs parsing
     * first.
     */
    @SerializedName("contadorReporteTerceros")
    public String contadorReporteTerceros;

    @SerializedName("contadorPyme")
    public String contadorPyme;

    @SerializedName("contadorNotificaciones")
    public String contadorNotificaciones;

    /**
     * The JSON key is Alertas while the field is alertasPremium; the annotation fixes the key, so
     * the field can be renamed without changing what is parsed.
     */
    @SerializedName("Alertas")
    public List<AlertaPremium> alertasPremium;

    /**
     * Unlike the other chart fields, which are single objects, the total-debt chart arrives as a
     * bare array of monthly points.
     */
    @SerializedName("GraficoDeudaTotal")
    public List<DeudaTotalMes> graficoDeudaTotal;

    /**
     * This field and the next share GraficoDeuda, an inner non-static type, so each of its
     * instances is tied to an enclosing HomePremiumData.
     */
    @SerializedName("GraficoDeudaVencida")
    public GraficoDeuda graficoDeudaVencida;

    @SerializedName("GraficoEndeudamiento")
    public GraficoDeuda graficoEndeudamiento;

    /**
     * The key GraficoDeudaAtraso maps to a field named graficoAtrasoDeuda of type AtrasoDeuda,
     * with the words in a different order.
     */
    @SerializedName("GraficoDeudaAtraso")
    public AtrasoDeuda graficoAtrasoDeuda;

    /**
     * Gson does not call this constructor when parsing, so it only serves code that builds
     * instances directly. Its parameters follow no field order, and many share a type: six
     * Strings, four List<Experiencia> and two GraficoDeuda. Swapping two of the same type still
     * compiles, so each argument must be matched to its parameter name.
     */
    public HomePremiumData(String mostrarScore, String contadorNotificaciones, GraficoDeuda graficoDeudaVencida,
                           List<Experiencia> habitoPago, String codigoWS, String contadorPyme, AtrasoDeuda graficoAtrasoDeuda,
                           List<DeudaTotalMes> graficoDeudaTotal, GraficoDeuda graficoEndeudamiento, List<AlertaPremium> alertasPremium,
                           String contadorReporteTerceros, String semAct, List<Experiencia> estadoDeudas, List<Experiencia> endeudamiento, List<Experiencia> experienciaCrediticia, ScoreSentinel scoreSentinel) {
        // Each argument is stored as given with no copy or null check, so a list passed in stays
        // shared with the caller.
        this.mostrarScore = mostrarScore;
        this.contadorNotificaciones = contadorNotificaciones;
        this.graficoDeudaVencida = graficoDeudaVencida;
        this.habitoPago = habitoPago;
        this.codigoWS = codigoWS;
        this.contadorPyme = contadorPyme;
        this.graficoAtrasoDeuda = graficoAtrasoDeuda;
        this.graficoDeudaTotal = graficoDeudaTotal;
        this.graficoEndeudamiento = graficoEndeudamiento;
        this.alertasPremium = alertasPremium;
        this.contadorReporteTerceros = contadorReporteTerceros;
        this.semAct = semAct;
        this.estadoDeudas = estadoDeudas;
        this.endeudamiento = endeudamiento;
        this.experienciaCrediticia = experienciaCrediticia;
        this.scoreSentinel = scoreSentinel;
    }

    // Getter para MostrarScore
    public String getMostrarScore() {
        return mostrarScore;
    }

    public ScoreSentinel getScoreSentinel() {
        return scoreSentinel;
    }

    // Getter para ExperienciaCrediticia
    public List<Experiencia> getExperienciaCrediticia() {
        return experienciaCrediticia;
    }

    // Getter para Endeudamiento
    public List<Experiencia> getEndeudamiento() {
        return endeudamiento;
    }

    // Getter para EstadoDeudas
    public List<Experiencia> getEstadoDeudas() {
        return estadoDeudas;
    }

    // Getter para HabitoPago
    public List<Experiencia> getHabitoPago() {
        return habitoPago;
    }

    // Getter para SemAct
    public String getSemAct() {
        return semAct;
    }

    // Getter para CodigoWS
    public String getCodigoWS() {
        return codigoWS;
    }

    // Setter para MostrarScore
    public void setMostrarScore(String mostrarScore) {
        this.mostrarScore = mostrarScore;
    }

    // Setter para ScoreSentinel
    public void setScoreSentinel(ScoreSentinel scoreSentinel) {
        this.scoreSentinel = scoreSentinel;
    }

    // Setter para ExperienciaCrediticia
    public void setExperienciaCrediticia(List<Experiencia> experienciaCrediticia) {
        this.experienciaCrediticia = experienciaCrediticia;
    }

    // Setter para Endeudamiento
    public void setEndeudamiento(List<Experiencia> endeudamiento) {
        this.endeudamiento = endeudamiento;
    }

    // Setter para EstadoDeudas
    public void setEstadoDeudas(List<Experiencia> estadoDeudas) {
        this.estadoDeudas = estadoDeudas;
    }

    // Setter para HabitoPago
    public void setHabitoPago(List<Experiencia> habitoPago) {
        this.habitoPago = habitoPago;
    }

    // Setter para SemAct
    public void setSemAct(String semAct) {
        this.semAct = semAct;
    }

    // Setter para CodigoWS
    public void setCodigoWS(String codigoWS) {
        this.codigoWS = codigoWS;
    }

    public String getContadorReporteTerceros() {
        return contadorReporteTerceros;
    }

    public void setContadorReporteTerceros(String contadorReporteTerceros) {
        this.contadorReporteTerceros = contadorReporteTerceros;
    }

    public String getContadorPyme() {
        return contadorPyme;
    }

    public void setContadorPyme(String contadorPyme) {
        this.contadorPyme = contadorPyme;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<AlertaPremium> getAlertasPremium() {
        return alertasPremium;
    }

    public void setAlertasPremium(List<AlertaPremium> alertasPremium) {
        this.alertasPremium = alertasPremium;
    }

    public List<DeudaTotalMes> getGraficoDeudaTotal() {
        return graficoDeudaTotal;
    }

    public void setGraficoDeudaTotal(List<DeudaTotalMes> graficoDeudaTotal) {
        this.graficoDeudaTotal = graficoDeudaTotal;
    }

    public GraficoDeuda getGraficoDeudaVencida() {
        return graficoDeudaVencida;
    }

    public void setGraficoDeudaVencida(GraficoDeuda graficoDeudaVencida) {
        this.graficoDeudaVencida = graficoDeudaVencida;
    }

    public GraficoDeuda getGraficoEndeudamiento() {
        return graficoEndeudamiento;
    }

    public void setGraficoEndeudamiento(GraficoDeuda graficoEndeudamiento) {
        this.graficoEndeudamiento = graficoEndeudamiento;
    }

    public AtrasoDeuda getGraficoAtrasoDeuda() {
        return graficoAtrasoDeuda;
    }

    public void setGraficoAtrasoDeuda(AtrasoDeuda graficoAtrasoDeuda) {
        this.graficoAtrasoDeuda = graficoAtrasoDeuda;
    }

    public String getContadorNotificaciones() {
        return contadorNotificaciones;
    }

    public void setContadorNotificaciones(String contadorNotificaciones) {
        this.contadorNotificaciones = contadorNotificaciones;
    }

    // Clase para ExperienciaCrediticia, Endeudamiento, etc.
    public static class Experiencia {

        /**
         * Texto and ColorSem are stored as the strings received, unchecked. This type is static
         * nested, so it can be built without an enclosing HomePremiumData, unlike GraficoDeuda.
         */
        @SerializedName("Texto")
        private String texto;

        @SerializedName("ColorSem")
        private String colorSem;

        // Constructor
        public Experiencia(String texto, String colorSem) {
            this.texto = texto;
            this.colorSem = colorSem;
        }

        // Getter para Texto
        public String getTexto() {
            return texto;
        }

        // Getter para ColorSem
        public String getColorSem() {
            return colorSem;
        }

        // Setter para Texto
        public void setTexto(String texto) {
            this.texto = texto;
        }

        // Setter para ColorSem
        public void setColorSem(String colorSem) {
            this.colorSem = colorSem;
        }
    }

    // Clase interna para ScoreSentinel
    public static class ScoreSentinel {

        /**
         * Ranges stay in JSON array order; nothing here sorts them or checks that they cover
         * minimo to maximo, so finding the range that holds score means searching the list.
         */
        @SerializedName("Rangos")
        private List<Rango> rangos;

        @SerializedName("ColorScore")
        private String colorScore;

        /**
         * Score, Minimo and Maximo are int, so an absent key leaves 0, and a real 0 cannot be told
         * apart from a missing value.
         */
        @SerializedName("Score")
        private int score;

        @SerializedName("Minimo")
        private int minimo;

        @SerializedName("Maximo")
        private int maximo;

        /**
         * Riesgo is kept as the text received, separate from the numeric score.
         */
        @SerializedName("Riesgo")
        private String riesgo;

        // Constructor
        public ScoreSentinel(List<Rango> rangos, String colorScore, int score, int minimo, int maximo, String riesgo) {
            this.rangos = rangos;
            this.colorScore = colorScore;
            this.score = score;
            this.minimo = minimo;
            this.maximo = maximo;
            this.riesgo = riesgo;
        }

        // Getter para Rangos
        public List<Rango> getRangos() {
            return rangos;
        }

        // Getter para ColorScore
        public String getColorScore() {
            return colorScore;
        }

        // Getter para Score
        public int getScore() {
            return score;
        }

        // Getter para Minimo
        public int getMinimo() {
            return minimo;
        }

        // Getter para Maximo
        public int getMaximo() {
            return maximo;
        }

        // Getter para Riesgo
        public String getRiesgo() {
            return riesgo;
        }

        // Setter para Rangos
        public void setRangos(List<Rango> rangos) {
            this.rangos = rangos;
        }

        // Setter para ColorScore
        public void setColorScore(String colorScore) {
            this.colorScore = colorScore;
        }

        // Setter para Score
        public void setScore(int score) {
            this.score = score;
        }

        // Setter para Minimo
        public void setMinimo(int minimo) {
            this.minimo = minimo;
        }

        // Setter para Maximo
        public void setMaximo(int maximo) {
            this.maximo = maximo;
        }

        // Setter para Riesgo
        public void setRiesgo(String riesgo) {
            this.riesgo = riesgo;
        }

        // Clase interna para Rango dentro de ScoreSentinel
        public static class Rango {

            /**
             * Inicio and Fin are int bounds paired with a Color string; nothing enforces that
             * inicio is not above fin.
             */
            @SerializedName("Inicio")
            private int inicio;

            @SerializedName("Fin")
            private int fin;

            @SerializedName("Color")
            private String color;

            // Constructor
            public Rango(int inicio, int fin, String color) {
                this.inicio = inicio;
                this.fin = fin;
                this.color = color;
            }

            // Getter para Inicio
            public int getInicio() {
                return inicio;
            }

            // Getter para Fin
            public int getFin() {
                return fin;
            }

            // Getter para Color
            public String getColor() {
                return color;
            }

            // Setter para Inicio
            public void setInicio(int inicio) {
                this.inicio = inicio;
            }

            // Setter para Fin
            public void setFin(int fin) {
                this.fin = fin;
            }

            // Setter para Color
            public void setColor(String color) {
                this.color = color;
            }
        }
    }

    /**
     * Declared inner and non-static, so building one in code needs an enclosing instance, as in
     * data.new GraficoDeuda(). It has only the implicit constructor, and its two public fields
     * come from the Entidades and MostrarGrafico keys.
     */
    public class GraficoDeuda {

        /**
         * Each Entidad pairs a name with a double percentage; nothing checks that the percentages
         * add up to any total.
         */
        @SerializedName("Entidades")
        public List<Entidad> entidades;

        @SerializedName("MostrarGrafico")
        public String mostrarGrafico;

        public String getMostrarGrafico() {
            return mostrarGrafico;
        }

        public void setMostrarGrafico(String mostrarGrafico) {
            this.mostrarGrafico = mostrarGrafico;
        }


        // Getter y setter
        public List<Entidad> getEntidades() {
            return entidades;
        }

        public void setEntidades(List<Entidad> entidades) {
            this.entidades = entidades;
        }

    }






    /**
     * Static nested, with no no-argument constructor, so Gson allocates it without running the
     * two-argument one.
     */
    public static class AlertaPremium {

        /**
         * Id is read into an Integer named idImagen, so a missing Id stays null rather than 0, and
         * unboxing it to int without a check throws.
         */
        @SerializedName("Id")
        private Integer idImagen;

        @SerializedName("Texto")
        private String textoAlerta;

        // Constructor
        public AlertaPremium(Integer idImagen, String textoAlerta) {
            this.idImagen = idImagen;
            this.textoAlerta = textoAlerta;
        }

        // Getter para idImagen
        public Integer getIdImagen() {
            return idImagen;
        }

        // Setter para idImagen
        public void setIdImagen(Integer idImagen) {
            this.idImagen = idImagen;
        }

        // Getter para textoAlerta
        public String getTextoAlerta() {
            return textoAlerta;
        }

        // Setter para textoAlerta
        public void setTextoAlerta(String textoAlerta) {
            this.textoAlerta = textoAlerta;
        }
    }

    /**
     * Has a no-argument constructor, so Gson can build a point through it; fields absent from the
     * JSON keep their defaults, null for the strings and 0 for anho.
     */
    public static class DeudaTotalMes {

        @SerializedName("Mes")
        public String mes;

        /**
         * Monto and Semaf stay strings as received, so drawing or summing amounts needs Monto
         * parsed first.
         */
        @SerializedName("Monto")
        public String monto;

        @SerializedName("Semaf")
        public String semaf;
        /**
         * Anho is an int kept beside the string Mes, so two points with the same Mes differ only
         * by Anho.
         */
        @SerializedName("Anho")
        public int anho;



        /**
         * Takes anho first, ahead of the three strings, in a different order from the field
         * declarations.
         */
        public DeudaTotalMes(int anho,String mes, String monto, String semaf) {
            this.anho=anho;
            this.mes = mes;
            this.monto = monto;
            this.semaf = semaf;
        }
        /**
         * Lets Gson or code create an empty point and fill it through the fields or setters.
         */
        public DeudaTotalMes() {

        }

        public int getAnho() {
            return anho;
        }

        public void setAnho(int anho) {
            this.anho = anho;
        }

        public String getMes() {
            return mes;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public String getMonto() {
            return monto;
        }

        public void setMonto(String monto) {
            this.monto = monto;
        }

        public String getSemaf() {
            return semaf;
        }

        public void setSemaf(String semaf) {
            this.semaf = semaf;
        }
    }
    /**
     * Has no no-argument constructor, so Gson allocates it without running the two-argument one,
     * and porcentaje is a double that reads 0.0 when Porcentaje is absent.
     */
    public static class Entidad {

        @SerializedName("Entidad")
        public String entidad;

        @SerializedName("Porcentaje")
        public double  porcentaje;

        public Entidad(String entidad, double porcentaje) {
            this.entidad = entidad;
            this.porcentaje = porcentaje;
        }

        public String getEntidad() {
            return entidad;
        }

        public void setEntidad(String entidad) {
            this.entidad = entidad;
        }

        public double  getPorcentaje() {
            return porcentaje;
        }

        public void setPorcentaje(double  porcentaje) {
            this.porcentaje = porcentaje;
        }
    }

    /**
     * Wraps the monthly overdue series with its own MostrarGrafico string; the constructor takes
     * meses before mostrarGrafico, the reverse of the field order.
     */
    public static class AtrasoDeuda {
        @SerializedName("MostrarGrafico")
        public String mostrarGrafico;
        @SerializedName("Meses")
        public List<MesAtraso> meses;

        public AtrasoDeuda(List<MesAtraso> meses, String mostrarGrafico) {
            this.meses = meses;
            this.mostrarGrafico = mostrarGrafico;
        }

        public List<MesAtraso> getMeses() {
            return meses;
        }

        public void setMeses(List<MesAtraso> meses) {
            this.meses = meses;
        }

        public String getMostrarGrafico() {
            return mostrarGrafico;
        }

        public void setMostrarGrafico(String mostrarGrafico) {
            this.mostrarGrafico = mostrarGrafico;
        }


    }
    /**
     * One month of the overdue series: DeudaAlDia and DeudaAtraso are separate strings for the
     * same Mes and Anho, kept as received.
     */
    public static class MesAtraso {

        @SerializedName("Mes")
        public String mes;

        @SerializedName("DeudaAlDia")
        public String deudaAlDia;

        @SerializedName("DeudaAtraso")
        public String deudaAtraso;


        @SerializedName("Anho")
        public int anho;
        /**
         * Takes anho first, like DeudaTotalMes, then mes and the two amounts.
         */
        public MesAtraso(int anho,String mes, String deudaAlDia, String deudaAtraso) {
            this.anho=anho;
            this.mes = mes;
            this.deudaAlDia = deudaAlDia;
            this.deudaAtraso = deudaAtraso;
        }

        /**
         * Lets Gson build an empty month and set its fields directly.
         */
        public MesAtraso() {

        }
        // Getters y setters
        public int getAnho() {
            return anho;
        }

        public void setAnho(int anho) {
            this.anho = anho;
        }

        public String getDeudaAlDia() {
            return deudaAlDia;
        }

        public void setDeudaAlDia(String deudaAlDia) {
            this.deudaAlDia = deudaAlDia;
        }

        public String getMes() {
            return mes;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public String getDeudaAtraso() {
            return deudaAtraso;
        }

        public void setDeudaAtraso(String deudaAtraso) {
            this.deudaAtraso = deudaAtraso;
        }
    }


}
