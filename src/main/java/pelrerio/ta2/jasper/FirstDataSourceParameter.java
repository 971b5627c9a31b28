/*
 * Holds the many settings for the "First" report in one mutable, serializable bean. It does not
 * use a generic parameter map and row list. Instead it keeps typed fields: identifying strings,
 * yes/no switches, an item count, five raw lists and a raw map. Only getNev, isPdfShow and
 * isRtfShow are visible through JrDataSourceParameter; everything else needs this concrete type.
 * Fields start as null, false or 0 unless noted, and no setter checks or copies its argument.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Adatforrás paramétereit tartalmazó osztály a "First" nevű nyomtatványhoz.
 */
public class FirstDataSourceParameter implements JrDataSourceParameter,Serializable
{
    /**
     * A single String despite the name; nothing here splits or validates its content.
     */
    private String bikLista;
    private String iktatoszam;
    private String adoszam;
    private String ugyintezo;
    private String targy;
    private boolean sikeres;
    /**
     * The explicit false matches the Java default for a boolean field, as with csv and
     * rendezettseg below, so it changes no behaviour.
     */
    private boolean ertesites = false;
    /**
     * A plain int that is 0 until set; nothing keeps it in step with the sizes of the lists below.
     */
    private int tetelszam;
    private String mepKod;
    private String jelentesTipusa;
    /**
     * These two flags, with getNev, are all that callers holding only a JrDataSourceParameter can
     * read.
     */
    private boolean pdfShow;
    private boolean rtfShow;
    private boolean csv = false;
    private boolean rendezettseg = false;
    private boolean nyilatkozat;
    private boolean elsolap;
    private String bejelento;
    private String foglneve;
    private String fogltelepules;
    private String foglcim;
    private String fogliranyitoszam;
    private String fileazonosito;
    private String apIktSzam;

    /**
     * Each of these raw lists starts empty rather than null, so a fresh bean can be iterated
     * safely. A setter can still put in null, or a list the caller keeps changing. Their element
     * types are not fixed, and for serialization every element must be serializable.
     */
    private List tajBsjBedolgozandoIktatasok = new ArrayList();
    private List tajBsjBedolgozandoTetelek = new ArrayList();
    private List tajBsjIktatasok = new ArrayList();
    private List tajBsjTetelek = new ArrayList();
    private List eTetelek = new ArrayList();

    /**
     * Raw map that starts empty; keys and values are untyped, so its writer and reader must agree
     * on what it holds.
     */
    private Map mepHashMap = new HashMap();

    public FirstDataSourceParameter()
    {
    }

    /**
     * Unlike, for example, KABDataSourceParameter, this class has no getJrxmlFilename and no
     * dataList.
     */
    public String getNev()
    {
        return "First";
    }

    public boolean isRtfShow()
    {
        return rtfShow;
    }

    public String getIktatoszam() {
        return iktatoszam;
    }

    public void setIktatoszam(String iktatoszam) {
        this.iktatoszam = iktatoszam;
    }

    public String getAdoszam() {
        return adoszam;
    }

    public void setAdoszam(String adoszam) {
        this.adoszam = adoszam;
    }

    public String getUgyintezo() {
        return ugyintezo;
    }

    public void setUgyintezo(String ugyintezo) {
        this.ugyintezo = ugyintezo;
    }

    public String getTargy() {
        return targy;
    }

    public void setTargy(String targy) {
        this.targy = targy;
    }

    public boolean isSikeres() {
        return sikeres;
    }

    public void setSikeres(boolean sikeres) {
        this.sikeres = sikeres;
    }

    public List getTajBsjBedolgozandoIktatasok() {
        return tajBsjBedolgozandoIktatasok;
    }

    public void setTajBsjBedolgozandoIktatasok(List tajBsjBedolgozandoIktatasok) {
        this.tajBsjBedolgozandoIktatasok = tajBsjBedolgozandoIktatasok;
    }

    public List getTajBsjBedolgozandoTetelek() {
        return tajBsjBedolgozandoTetelek;
    }

    public void setTajBsjBedolgozandoTetelek(List tajBsjBedolgozandoTetelek) {
        this.tajBsjBedolgozandoTetelek = tajBsjBedolgozandoTetelek;
    }

    public List getTajBsjIktatasok() {
        return tajBsjIktatasok;
    }

    public void setTajBsjIktatasok(List tajBsjIktatasok) {
        this.tajBsjIktatasok = tajBsjIktatasok;
    }

    public List getTajBsjTetelek() {
        return tajBsjTetelek;
    }

    public void setTajBsjTetelek(List tajBsjTetelek) {
        this.tajBsjTetelek = tajBsjTetelek;
    }

    /**
     * Because the name has two capitals after "get", JavaBeans introspection reports the property
     * as "ETetelek", not "eTetelek". This matters for any report field or expression that refers
     * to it by name.
     */
    public List getETetelek() {
        return eTetelek;
    }

    public void setETetelek(List eTetelek) {
        this.eTetelek = eTetelek;
    }

    public String getMepKod()
    {
        return mepKod;
    }

    public void setMepKod(String mepKod)
    {
        this.mepKod = mepKod;
    }

    public String getBikLista()
    {
        return bikLista;
    }

    public void setBikLista(String bikLista)
    {
        this.bikLista = bikLista;
    }

    public String getJelentesTipusa()
    {
        return jelentesTipusa;
    }

    public void setJelentesTipusa(String jelentesTipusa)
    {
        this.jelentesTipusa = jelentesTipusa;
    }

    public int getTetelszam()
    {
        return tetelszam;
    }

    public void setTetelszam(int tetelszam)
    {
        this.tetelszam = tetelszam;
    }

    /**
     * Pairs with isRtfShow, which sits far above; the PDF pair is further down.
     */
    public void setRtfShow(boolean rtfShow)
    {
        this.rtfShow = rtfShow;
    }

    public boolean isErtesites()
    {
        return ertesites;
    }

    public void setErtesites(boolean ertesites)
    {
        this.ertesites = ertesites;
    }

    public boolean isCsv()
    {
        return csv;
    }

    public void setCsv(boolean csv)
    {
        this.csv = csv;
    }

    public boolean isRendezettseg()
    {
        return rendezettseg;
    }

    public void setRendezettseg(boolean rendezettseg)
    {
        this.rendezettseg = rendezettseg;
    }

    public String getBejelento() {
        return bejelento;
    }

    public void setBejelento(String bejelento) {
        this.bejelento = bejelento;
    }

    public boolean isNyilatkozat() {
        return nyilatkozat;
    }

    public void setNyilatkozat(boolean nyilatkozat) {
        this.nyilatkozat = nyilatkozat;
    }

    public boolean isElsolap() {
        return elsolap;
    }

    public void setElsolap(boolean elsolap) {
        this.elsolap = elsolap;
    }

    /**
     * Returns the live map, so changes a caller makes are seen by anything else holding this bean.
     */
    public Map getMepHashMap() {
        return mepHashMap;
    }

    public void setMepHashMap(Map mepHashMap) {
        this.mepHashMap = mepHashMap;
    }

    public String getFoglneve() {
        return foglneve;
    }

    public void setFoglneve(String foglneve) {
        this.foglneve = foglneve;
    }

    public String getFogltelepules() {
        return fogltelepules;
    }

    public void setFogltelepules(String fogltelepules) {
        this.fogltelepules = fogltelepules;
    }

    public String getFoglcim() {
        return foglcim;
    }

    public void setFoglcim(String foglcim) {
        this.foglcim = foglcim;
    }

    public String getFogliranyitoszam() {
        return fogliranyitoszam;
    }

    public void setFogliranyitoszam(String fogliranyitoszam) {
        this.fogliranyitoszam = fogliranyitoszam;
    }

    public String getFileazonosito() {
        return fileazonosito;
    }

    public void setFileazonosito(String fileazonosito) {
        this.fileazonosito = fileazonosito;
    }

    public boolean isPdfShow() {
        return pdfShow;
    }

    public void setPdfShow(boolean pdfShow) {
        this.pdfShow = pdfShow;
    }

    /**
     * Like the other strings, null until set; no format is enforced.
     */
    public String getApIktSzam()
    {
        return apIktSzam;
    }

    public void setApIktSzam(String apIktSzam)
    {
        this.apIktSzam = apIktSzam;
    }

}
