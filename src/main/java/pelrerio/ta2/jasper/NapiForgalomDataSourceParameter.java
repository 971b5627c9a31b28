/*
 * Holds the settings for one report run: RTF and PDF display flags, a parameter map, a list of row
 * maps, a file id, a name and a jrxml file name, each in a plain field with a getter and setter.
 * Because it implements Serializable, every value put into the map and list must also be
 * serializable for an instance to be serialized.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NapiForgalomDataSourceParameter implements JrDataSourceParameter, Serializable {

	/**
	 * JasperHelper.showRtf reads this flag after the server call, from the server's returned
	 * parameter if one came back, to decide whether the file is downloaded and opened; it is false
	 * by default.
	 */
	private boolean rtfShow;
	private boolean pdfShow;
	/**
	 * Starts as an empty HashMap, so the getter returns null only after null is passed to the
	 * setter.
	 */
	private Map parameterHashMap = new HashMap();
	/**
	 * Has no initial value: getDataList returns null until setDataList is called.
	 */
	private ArrayList<Map> dataList;
	private String fileazonosito;
	private String nev;
	
	private String JrxmlFilename;//A jrxml riportleiro fajl neve

	public NapiForgalomDataSourceParameter(){	
	}
	
	public boolean isRtfShow() {
		return rtfShow;
	}
	
	public void setRtfShow(boolean rtfShow) {
		this.rtfShow = rtfShow;
	}

	public Map getParameterHashMap() {
		return parameterHashMap;
	}

	public void setParameterHashMap(Map parameterHashMap) {
		this.parameterHashMap = parameterHashMap;
	}

	public ArrayList<Map> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<Map> dataList) {
		this.dataList = dataList;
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

	public String getJrxmlFilename() {
		return JrxmlFilename;
	}

	public void setJrxmlFilename(String jrxmlFilename) {
		JrxmlFilename = jrxmlFilename;
	}

	public String getNev() {
		return nev;
	}

	public void setNev(String nev) {
		this.nev = nev;
	}
}
