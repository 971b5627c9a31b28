package pelrerio.ta2.jasper.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.jasper.CreateJasper;
import pelrerio.ta2.jasper.JrDataSourceParameter;

import java.util.List;

/**
 * Client stub; each call is sent as a request naming the CreateJasper interface and a method
 * index.
 */
public class CreateJasperClient extends JdvBfClient implements CreateJasper{

	public CreateJasperClient() {
		super();
	}

	/**
	 * Returns the server list as it comes; JasperHelper reads element 0 as the file id and element
	 * 1, if present, as an updated jrDataSourceParameter.
	 */
	public List createJasper(JrDataSourceParameter jrDataSourceParameter) throws JdvBfException {
		//creating request
		JdvBfRequest _r = new JdvBfRequest();

		//set interface
		_r.setInterfaceName(CreateJasper.class.getName());

		//set method
		_r.setMethod(0);

		_r.setParameters(new Object[1]);

		//setting parameters
		_r.setParameter(0,jrDataSourceParameter);

		//getting response
		JdvBfResponse _res = null;
		_res = getResponse(_r);
		//returnvalue getting
		List _retVal = (List)_res.getReturnValue();
		return _retVal;
	}

	public String szamlal(String fileazonosito) throws JdvBfException {
		//creating request
		JdvBfRequest _r = new JdvBfRequest();

		//set interface
		_r.setInterfaceName(CreateJasper.class.getName());

		//set method
		_r.setMethod(1);

		_r.setParameters(new Object[1]);

		//setting parameters
		_r.setParameter(0,fileazonosito);

		//getting response
		JdvBfResponse _res = null;
		_res = getResponse(_r);
		//returnvalue getting
		String _retVal = (String)_res.getReturnValue();
		return _retVal;
	}

	public String runJasperBatch(JrDataSourceParameter jrDataSourceParameter) throws JdvBfException {
		//creating request
		JdvBfRequest _r = new JdvBfRequest();

		//set interface
		_r.setInterfaceName(CreateJasper.class.getName());

		//set method
		_r.setMethod(2);

		_r.setParameters(new Object[1]);

		//setting parameters
		_r.setParameter(0,jrDataSourceParameter);

		//getting response
		JdvBfResponse _res = null;
		_res = getResponse(_r);
		//returnvalue getting
		String _retVal = (String)_res.getReturnValue();
		return _retVal;
	}
}
