/*
 * Parameter holder whose report name and jrxml file name are constants returned by getNev and
 * getJrxmlFilename. Callers set only the display flags, the parameter map, the row list and the
 * file id.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TajNaploDataSourceParameter implements JrDataSourceParameter, Serializable {

	private boolean rtfShow;
	private boolean pdfShow;
	/**
	 * Starts as an empty HashMap, so callers can add entries without calling the setter first.
	 */
	private Map parameterHashMap = new HashMap();
	/**
	 * Null until setDataList is called.
	 */
	private ArrayList<Map> dataList;
	private String fileazonosito;

	public TajNaploDataSourceParameter(){
		
	}
	
	public String getNev() {
		return "TAJ_NAPLO_esemenyek";
	}
	
	public boolean isPdfShow() {
		return pdfShow;
	}

	public void setPdfShow(boolean pdfShow) {
		this.pdfShow = pdfShow;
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
		// The template name is fixed with no backing field or setter, so this parameter cannot be
		// pointed at another jrxml.
		return "taj_naplo_esemenyek.jrxml";
	}

	public String getFileazonosito() {
		return fileazonosito;
	}

	public void setFileazonosito(String fileazonosito) {
		this.fileazonosito = fileazonosito;
	}
	
}
