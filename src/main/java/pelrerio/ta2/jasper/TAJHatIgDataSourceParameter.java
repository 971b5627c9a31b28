/*
 * Holds one report run's RTF and PDF display flags, parameter map, row list, file id, name and
 * jrxml file name, all set and read through plain accessors. Implementing Serializable means the
 * contents of the map and list must be serializable as well for an instance to be serialized.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TAJHatIgDataSourceParameter implements JrDataSourceParameter, Serializable {

	/**
	 * JasperHelper.showRtf checks this flag after the server call to decide whether to download
	 * and open the RTF; it is false by default.
	 */
	private boolean rtfShow;
	private boolean pdfShow;
	/**
	 * Created as an empty HashMap, so getParameterHashMap is non-null unless the setter is given
	 * null.
	 */
	private Map parameterHashMap = new HashMap();
	/**
	 * Stays null until setDataList is called; there is no default list.
	 */
	private ArrayList<Map> dataList;
	private String fileazonosito;
	private String nev;
	
	private String JrxmlFilename;//A jrxml riportleiro fajl neve

	public TAJHatIgDataSourceParameter(){	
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
