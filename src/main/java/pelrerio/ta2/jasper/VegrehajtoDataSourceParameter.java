/*
 * Parameter holder with a fixed name, a fixed main jrxml and a fixed second jrxml, plus caller-set
 * display flags, parameter map, row list and file id. Instances start with an empty map and a null
 * row list.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VegrehajtoDataSourceParameter implements JrDataSourceParameter, Serializable {

	private boolean rtfShow;
	private boolean pdfShow;
	/**
	 * Starts as an empty HashMap; setParameterHashMap replaces the reference rather than merging
	 * entries.
	 */
	private Map parameterHashMap = new HashMap();
	private ArrayList<Map> dataList;
	private String fileazonosito;

	public VegrehajtoDataSourceParameter(){
		
	}
	
	public String getNev() {
		return "vegrehajto_sablon";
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

	public String getJrxmlFilename() {
		return "vegrehajto_sablon.jrxml";
	}

	/**
	 * Returns a second fixed jrxml name alongside getJrxmlFilename; none of the other parameter
	 * classes here define such a name.
	 */
	public String getSubJrxmlFilename() {
		return "vegrehajto_sablon_melleklet.jrxml";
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
	
}
