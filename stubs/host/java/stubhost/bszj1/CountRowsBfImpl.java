// Server stand-in (stubs/host): not part of the client. CountRowsBf: the client hands the whole
// count query (BSZJ_54, BA_22_1: "SELECT count(*) FROM ..."); the stand-in runs it as the
// client's queries run (Oracle outer joins rewritten) and answers its value.
package stubhost.bszj1;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0312.CountRowsBf;
import stubhost.HostCall;
import stubhost.OuterJoinRewriter;

public class CountRowsBfImpl implements CountRowsBf
{
	private final HostCall call;

	public CountRowsBfImpl(HostCall call)
	{
		this.call = call;
	}

	public JdvNumber getRowCount(String tajSzam) throws JdvBfException
	{
		return (JdvNumber) call.queryValue(OuterJoinRewriter.rewrite(tajSzam), null);
	}
}
