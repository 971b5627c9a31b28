/*
 * Bundles the inputs for one JasperReports report in a mutable bean: PDF and RTF output flags, a
 * parameter map, a list of row maps and a fileazonosito string. Its report name and .jrxml
 * template name are fixed constants. It implements JrDataSourceParameter and Serializable, which
 * needs serializable map and list contents.
 */
package pelrerio.ta2.jasper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FejlecLablecKodtarParameter implements JrDataSourceParameter,Serializable
{
    private boolean pdfShow;
    private boolean rtfShow;
    /**
     * Empty HashMap at construction; the setter keeps the caller's map, not a copy.
     */
    private Map parameterHashMap = new HashMap();
    /**
     * Null until setDataList is called.
     */
    private ArrayList<Map> dataList;
    private String fileazonosito;

    public FejlecLablecKodtarParameter()
    {
    }

    public String getNev()
    {
        return "fejlec_lablec_kodtar";
    }

    public boolean isPdfShow() {
        return pdfShow;
    }

    public void setPdfShow(boolean pdfShow) {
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
        // Does not share a stem with getNev ("fejlec_lablec_kodtar"), so neither string can be
        // derived from the other.
        return "fejlecKodtar.jrxml";
    }

    public String getFileazonosito() {
        return fileazonosito;
    }

    public void setFileazonosito(String fileazonosito) {
        this.fileazonosito = fileazonosito;
    }
}
