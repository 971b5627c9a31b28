/*
 * Guards a statistics run with a lock stored as a named server parameter. isStartOk reads the
 * parameter named by lockParameterName (TAJ_STATISZTIKA unless changed). A null value means free,
 * and the lock is claimed by writing "userId/timestamp/azon+last_text"; a set value instead shows
 * who holds it and since when. Errors are shown in dialogs on parentComponent rather than thrown.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Component;

public class StatisztikaKozos 
{
 private StatisztikaKrtParamBfClient client;
 private Component parentComponent;
 public static final String TAJ_STATISZTIKA = "TAJ_STATISZTIKA";
 public static final String BSZJ_STATISZTIKA = "BSZJ_STATISZTIKA";
 private String lockParameterName;

 public StatisztikaKozos(Component parentComponent) 
 {
  client = new StatisztikaKrtParamBfClient();
  this.parentComponent = parentComponent;
  setLockParameterName(TAJ_STATISZTIKA);
 }

 public void setLockParameterName(String lockParameterName) 
 {
  this.lockParameterName = lockParameterName;
 }

 public String getLockParameterName() 
 {
  return lockParameterName;
 }


 public boolean isStartOk(String azon, String last_text) 
 {
  String parameter_ertek = null;
  String user_id = ""+JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
  String dt = (new JdvDateTime()).format("YYYY-MM-DD HH:MI:SS");
  String new_parameter_ertek = user_id + "/" + dt + "/" + azon + last_text;
  try 
  {
   parameter_ertek = client.getParameterErtek(getLockParameterName());
  } catch (Exception ex) 
  {
   if (ex instanceof JdvNoDataFoundException)
    JdvMessage.errorMsg(parentComponent, "'"+getLockParameterName()+"' rekord nem létezik !!!");
   else
    JdvMessage.errorMsg(parentComponent, "Hiba :"+ex.toString());
   // Any failure to read the parameter refuses the start.
   return false;
  }
  if (parameter_ertek==null) {
   // Returns true only if the claim was written.
   return updateParameterErtek(new_parameter_ertek);
  } else 
  {
   statisztikaMegFut(parameter_ertek);
  }
  // A held lock always yields false.
  return false;
 }

 private void statisztikaMegFut(String parameter_ertek) 
 {
  String []nevek = { "", ""};
  String user_id = "";
  String last_date = "";
  // Example: "12/YYYY-MM-DD HH:MI:SS/ABC" gives user_id "12" and last_date the timestamp; without
  // a slash both stay empty and the dialog shows blank names.
  int index = parameter_ertek.indexOf('/');
  if (index>=0)
  {
   user_id = parameter_ertek.substring(0,index);
   last_date = parameter_ertek.substring(index+1);
   index = last_date.indexOf('/');
   if (index>=0)
    last_date = last_date.substring(0,index);
  }
  try {
   if (user_id.length()>0)
    nevek = client.getUserNevek(new Integer(user_id));
   JdvMessage.errorMsg(parentComponent, nevek[0] + " " +nevek[1] + ", " + last_date + " ", 1065);
  } catch (Exception ex) {
   JdvMessage.errorMsg(parentComponent, "HIBA :"+ex.toString());
  }
 }

 public boolean updateParameterErtek(String new_parameter_ertek) 
 {
  try 
  {
   client.updateParameterErtek(getLockParameterName(), new_parameter_ertek);
   return true;
  } catch (Exception ex) 
  {
   JdvMessage.errorMsg(parentComponent, "HIBA :"+ex.toString());
  }
  return false;
 }
}
