/*
 * Bundles the inputs for a JasperReports report that uses two templates, a main .jrxml and a
 * second file with the "_mell" suffix. It holds PDF and RTF output flags, a parameter map, a list
 * of row maps and a fileazonosito string in a mutable bean. It implements JrDataSourceParameter
 * and Serializable, so the map and list contents must be serializable.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class F3_018_FelszamoloDataSourceParameter implements JrDataSourceParameter,Serializable
{
    private boolean pdfShow;
    private boolean rtfShow;
    /**
     * Empty HashMap at construction; setParameterHashMap replaces it with the caller's own map.
     */
    private Map parameterHashMap = new HashMap();
    /**
     * Null until setDataList is called.
     */
    private ArrayList<Map>dataList;
    private String fileazonosito;

    public F3_018_FelszamoloDataSourceParameter()
    {
    }

    public String getNev()
    {
        return "F3_018_felszamolo";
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
        return "F3_018_felszamolo.jrxml";
    }

    /**
     * Extra to the JrDataSourceParameter contract, so only code typed against this class can reach
     * the second template name.
     */
    public String getMellekletJrxmlFilename() {
        return "F3_018_felszamolo_mell.jrxml";
    }

    public String getFileazonosito() {
        return fileazonosito;
    }

    public void setFileazonosito(String fileazonosito) {
        this.fileazonosito = fileazonosito;
    }
}
