/*
 * Opens a help page: the topic becomes "<topic>.html" under the help key of URLMappings, and the
 * resulting URL is put into a "start /wait" command that is logged and then run through the
 * inherited OSCommand behaviour.
 */
package pelrerio.jdvt.util.client;

import pelrerio.jdvt.util.OSCommand;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Category;

public class HelpManager extends OSCommand
{
    private static final Category log = Category.getInstance(HelpManager.class);
    
    public HelpManager()
    {
        super();
    }
    
    public void showHelp(String topic) throws MalformedURLException
    {
        URL url = URLMappings.getURL(URLMapKey.HELP,topic+".html");
        
        setCommand("start /wait "+url.toExternalForm());
        log.debug(getCommand());
        Thread helpThread = new Thread(this);
        helpThread.run();

    }
}
