// Server stand-in (stubs/host): not part of the client. The witness-protection register
// (TanuvedettSzemelyBf), answered from the stand-in's own table taj_tanuvedett_szemelyek.
package stubhost.bszj1;

import java.math.BigDecimal;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.bszj0201.TanuvedettSzemelyBf;
import stubhost.HostCall;

public class TanuvedettSzemelyBfImpl implements TanuvedettSzemelyBf
{
	private final HostCall call;

	public TanuvedettSzemelyBfImpl(HostCall call)
	{
		this.call = call;
	}

	public boolean isTanuvedett(String tajSzam) throws JdvBfException
	{
		Object db = call.queryValue("select count(*) from taj_tanuvedett_szemelyek where taj_szam = ?", new Object[] { tajSzam });
		return ((BigDecimal) db).intValue() > 0;
	}
}
