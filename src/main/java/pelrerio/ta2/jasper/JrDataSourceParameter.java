/*
 * Common contract for report parameter beans: a report name and two output-format flags.
 */
package pelrerio.ta2.jasper;

public interface JrDataSourceParameter
{
    public String getNev();
    public boolean isRtfShow();
    public boolean isPdfShow();
}
