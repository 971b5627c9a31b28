/*
 * Bundles the inputs for one JasperReports report in a mutable bean: PDF and RTF output flags, a
 * parameter map, a list of row maps and a fileazonosito string. The report name and its .jrxml
 * template name are fixed constants. It implements JrDataSourceParameter, so CreateJasper can take
 * it, and Serializable, so whatever the map and list hold must be serializable.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BejelentoEgyediDataSourceParameter implements JrDataSourceParameter,Serializable
{
    private boolean pdfShow;
    private boolean rtfShow;
    /**
     * Starts empty rather than null; setParameterHashMap replaces the map with the caller's own
     * instance.
     */
    private Map parameterHashMap = new HashMap();
    /**
     * Null until setDataList is called, so readers must check for null.
     */
    private ArrayList<Map> dataList;
    private String fileazonosito;

    public BejelentoEgyediDataSourceParameter()
    {
    }

    public String getNev()
    {
        return "bejelento_egyedi_sablon";
    }

    public boolean isPdfShow()
    {
        return pdfShow;
    }

    public void setPdfShow(boolean pdfShow)
    {
        this.pdfShow = pdfShow;
    }

    public boolean isRtfShow()
    {
        return rtfShow;
    }

    public void setRtfShow(boolean rtfShow)
    {
        this.rtfShow = rtfShow;
    }

    public Map getParameterHashMap()
    {
        return parameterHashMap;
    }

    public void setParameterHashMap(Map parameterHashMap)
    {
        this.parameterHashMap = parameterHashMap;
    }

    public ArrayList<Map> getDataList()
    {
        return dataList;
    }

    public void setDataList(ArrayList<Map> dataList)
    {
        this.dataList = dataList;
    }

    public String getJrxmlFilename() {
        // Identical to BejelentoDataSourceParameter's template name and getNev value, so both
        // classes drive the same .jrxml file.
        return "bejelento_egyedi_sablon.jrxml";
    }

    public String getFileazonosito() {
        return fileazonosito;
    }

    public void setFileazonosito(String fileazonosito) {
        this.fileazonosito = fileazonosito;
    }
}
