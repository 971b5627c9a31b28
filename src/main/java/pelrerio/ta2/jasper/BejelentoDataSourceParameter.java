/*
 * Bundles the inputs for one JasperReports report in a mutable bean: PDF and RTF output flags, a
 * parameter map, a list of row maps and a fileazonosito string. The report name and its .jrxml
 * template name are fixed constants. It implements JrDataSourceParameter, the type CreateJasper
 * accepts, and Serializable, so whatever the map and list hold must be serializable too.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BejelentoDataSourceParameter implements JrDataSourceParameter,Serializable
{
    private boolean pdfShow;
    private boolean rtfShow;
    /**
     * Starts as an empty HashMap, so the getter returns null only after setParameterHashMap(null);
     * the setter keeps the caller's map itself, not a copy.
     */
    private Map parameterHashMap = new HashMap();
    /**
     * Stays null until setDataList is called.
     */
    private ArrayList<Map> dataList;
    private String fileazonosito;

    public BejelentoDataSourceParameter()
    {
    }

    public String getNev()
    {
        // Same value as BejelentoEgyediDataSourceParameter returns, so getNev alone cannot tell
        // these two classes apart.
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
        return "bejelento_egyedi_sablon.jrxml";
    }

    public String getFileazonosito() {
        return fileazonosito;
    }

    public void setFileazonosito(String fileazonosito) {
        this.fileazonosito = fileazonosito;
    }
}
