/*
 * Bundles the inputs for one JasperReports report in a mutable bean: PDF and RTF output flags, a
 * parameter map, a list of row maps and a fileazonosito string. The report name and its .jrxml
 * template name are fixed constants. It implements JrDataSourceParameter for CreateJasper and
 * Serializable, which needs serializable map and list contents.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Erintett3DataSourceParameter implements JrDataSourceParameter,Serializable
{
    private boolean pdfShow;
    private boolean rtfShow;
    /**
     * Empty HashMap at construction; the setter stores the caller's map itself, not a copy.
     */
    private Map parameterHashMap = new HashMap();
    /**
     * Null until setDataList is called, unlike the map above.
     */
    private ArrayList<Map> dataList;
    private String fileazonosito;

    public Erintett3DataSourceParameter()
    {
    }

    public String getNev()
    {
        return "erintett_3_sablon";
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
        // The getNev value plus ".jrxml"; the two literals are kept separately and must be edited
        // together.
        return "erintett_3_sablon.jrxml";
    }

    public String getFileazonosito() {
        return fileazonosito;
    }

    public void setFileazonosito(String fileazonosito) {
        this.fileazonosito = fileazonosito;
    }
}
