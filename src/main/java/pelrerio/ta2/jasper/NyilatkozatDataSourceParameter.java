/*
 * Carries one report run's text fields, a success flag, the RTF and PDF display flags and a list
 * of items, through plain getters and setters. The report name is fixed in getNev, and unlike the
 * map-based parameter classes here it holds no parameter map, data list or jrxml file name.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NyilatkozatDataSourceParameter implements JrDataSourceParameter, Serializable {

	private String parameter;
	private String iktatoszam;
	private String adoszam;
	private String ugyintezo;
	private String targy;
	private boolean sikeres;
	/**
	 * JasperHelper.showRtf checks this flag, on the server's returned parameter if there is one,
	 * before downloading and opening the result as RTF; it is false until set.
	 */
	private boolean rtfShow;
	private boolean pdfShow;

	private String bejelento;
	
	/**
	 * Starts as an empty raw ArrayList; setETetelek swaps the reference instead of copying it, so
	 * passing null makes getETetelek return null.
	 */
	private List eTetelek = new ArrayList();


	public NyilatkozatDataSourceParameter() {
	}
	
	public boolean isRtfShow() {
		return rtfShow;
	}

	/**
	 * Always returns the constant "Nyilatkozat"; the class has no field or setter for the name.
	 */
	public String getNev(){
		return "Nyilatkozat";
	}
	
	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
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

	public List getETetelek() {
		return eTetelek;
	}

	public void setETetelek(List tetelek) {
		eTetelek = tetelek;
	}

	public void setRtfShow(boolean rtfShow) {
		this.rtfShow = rtfShow;
	}

	public String getBejelento() {
		return bejelento;
	}

	public void setBejelento(String bejelento) {
		this.bejelento = bejelento;
	}

	public boolean isPdfShow() {
		return pdfShow;
	}

	public void setPdfShow(boolean pdfShow) {
		this.pdfShow = pdfShow;
	}
	
}
