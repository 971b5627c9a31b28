/*
 * Remote client for the statistics parameter operations. Each method packs its arguments into a
 * JdvBfRequest tagged with the StatisztikaKrtParamBf interface name and an operation index from 0
 * to 3, sends it through the inherited getResponse and unpacks the result. StatisztikaKozos uses
 * the first three for its run lock, and PrintFile calls setErkezesIdo after uploading an archived
 * report.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.statisztika.StatisztikaKrtParamBf;

public class StatisztikaKrtParamBfClient extends JdvBfClient implements StatisztikaKrtParamBf 
{

 public StatisztikaKrtParamBfClient() {
 }

 public String getParameterErtek(String parameterNev) throws JdvBfException 
 { 
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(StatisztikaKrtParamBf.class.getName());
  // Each method uses its own index, and the parameter array is sized to exactly the arguments set
  // after it.
  request.setMethod(0);
  request.setParameters(new Object[1]);
  request.setParameter(0, parameterNev);
  JdvBfResponse response = getResponse(request);
  String retValue = (String)response.getReturnValue();
  return retValue;
 }


 public void updateParameterErtek(String parameterNev, String parameterErtek) throws JdvBfException 
 { 
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(StatisztikaKrtParamBf.class.getName());
  request.setMethod(1);
  request.setParameters(new Object[2]);
  request.setParameter(0, parameterNev);
  request.setParameter(1, parameterErtek);
  JdvBfResponse response = getResponse(request);
  // A void operation expects no return value; any value received is raised as a JdvBfException
  // naming its class.
  if (!response.isVoidReturnValue())
    throw new JdvBfException("Unexpected class of return value: " +response.getReturnValue().getClass().getName());
 }


 public String[] getUserNevek(int felhasznaloId) throws JdvBfException 
 { 
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(StatisztikaKrtParamBf.class.getName());
  request.setMethod(2);
  request.setParameters(new Object[1]);
  // The int is boxed to Integer to fit the Object parameter array.
  request.setParameter(0, felhasznaloId);
  JdvBfResponse response = getResponse(request);
  // The cast expects a String array; StatisztikaKozos reads its first two entries as the user's
  // names.
  String[] retValue = (String[])response.getReturnValue();
  return retValue;
 }


 public void setErkezesIdo(JdvNumber fajlId) throws JdvBfException 
 { 
  JdvBfRequest request = new JdvBfRequest();
  request.setInterfaceName(StatisztikaKrtParamBf.class.getName());
  request.setMethod(3);
  request.setParameters(new Object[1]);
  request.setParameter(0, fajlId);
  JdvBfResponse response = getResponse(request);
  if (!response.isVoidReturnValue())
    throw new JdvBfException("Unexpected class of return value: " +response.getReturnValue().getClass().getName());
 }

}
