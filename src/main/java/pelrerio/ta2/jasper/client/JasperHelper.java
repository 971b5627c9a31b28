/*
 * Client-side helper that asks the server, through CreateJasperClient.createJasper, to build a
 * report from the held parameter, then downloads the produced file into the temp directory and
 * opens it with WinAPIShellExecute.exe from the bin directory. setJParameter must be called before
 * showRtf or showPdf, and the server's reply may overwrite the held parameter. getZipFile
 * separately saves a stored blob and downloads it to a local path. The static path helpers throw
 * when a directory mapping or file is missing.
 */
package pelrerio.ta2.jasper.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0202.client.BSZJ_80BfClient;
import pelrerio.ta2.jasper.JrDataSourceParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Category;

public class JasperHelper {

	private static final Category log = Category.getInstance(JasperHelper.class);

	/**
	 * Set by the caller before a show call, and replaced by the server's copy when createJasper
	 * returns a non-null second element.
	 */
	private JrDataSourceParameter jParameter;

	public JasperHelper() {
		super();
		
	}

	public void showRtf() throws Exception {
		
		String tmpFileId = "";
		
		CreateJasperClient jasperClient = new CreateJasperClient();
		List objList = new ArrayList();
		objList = jasperClient.createJasper(getJParameter());
		// If the list is empty or element 0 is null, tmpFileId stays the empty string and is still
		// passed to fileDownLoad when the RTF flag is set.
		if (objList.size()>0 && objList.get(0)!=null){
			tmpFileId = objList.get(0).toString();
		}
		//Ha 2 parametert ad vissza, akkor a 2. a parametere :
		if (objList.size()>1 && objList.get(1)!=null){
			this.setJParameter((JrDataSourceParameter)objList.get(1));
		}

		// The flag is read after the possible replacement, so the server-returned parameter
		// decides whether anything is downloaded and opened.
		if (this.getJParameter().isRtfShow()){
			//Ha kell, newRtf
			File newRtf = new File( this.getTempPath(), "jaspertemp" + new Date().getTime() + ".rtf");
			JdvBfClient.getServletClient().fileDownLoad(tmpFileId, newRtf);
			
			String winApiFileName = this.getBinPath() + File.separatorChar + "WinAPIShellExecute.exe";
			// Both checks throw before the command is built, so a missing executable or an absent
			// downloaded file ends the call with an exception.
			getFileIsExists(winApiFileName);
			getFileIsExists(newRtf.getAbsolutePath());

			OSCommand displayRtf = new OSCommand();
			displayRtf.setCommand(winApiFileName + " new " + "\"" + newRtf.getAbsolutePath() + "\"");
			//Debug
			log.error("winapishell: " + winApiFileName + " new " + "\"" + newRtf.getAbsolutePath() + "\"");
			Thread runCmd = new Thread(displayRtf);
			// run() is called directly instead of start(), so the command runs on the calling
			// thread and showRtf returns only after OSCommand.run returns.
			runCmd.run();
		}
	}

	/**
	 * Follows the same flow as showRtf, but it is gated by isPdfShow, uses a .pdf suffix and
	 * passes the open verb instead of new.
	 */
	public void showPdf() throws Exception {
		
		String tmpFileId = "";
		
		CreateJasperClient jasperClient = new CreateJasperClient();
		List objList = new ArrayList();
		objList = jasperClient.createJasper(getJParameter());
		if (objList.size()>0 && objList.get(0)!=null){
			tmpFileId = objList.get(0).toString();
		}
		//Ha 2 parametert ad vissza, akkor a 2. a parametere :
		if (objList.size()>1 && objList.get(1)!=null){
			this.setJParameter((JrDataSourceParameter)objList.get(1));
		}

		if (this.getJParameter().isPdfShow()){
			//Ha kell, newPdf
			File newPdf = new File( this.getTempPath(), "jaspertemp" + new Date().getTime() + ".pdf");
			JdvBfClient.getServletClient().fileDownLoad(tmpFileId, newPdf);
			
			String winApiFileName = getBinPath() + File.separatorChar + "WinAPIShellExecute.exe";
			getFileIsExists(winApiFileName);
			getFileIsExists(newPdf.getAbsolutePath());

			OSCommand displayPdf = new OSCommand();
			// Here the File itself is concatenated, which yields its path as built from the temp
			// directory instead of getAbsolutePath.
			displayPdf.setCommand(winApiFileName + " open " + "\"" + newPdf + "\"");
			Thread runCmd = new Thread(displayPdf);
			runCmd.run();
		}
	}


	
	/**
	 * First saves the blob named by fileId under fileName through BSZJ_80BfClient, then downloads
	 * by a jasper-folder path built from fileName, not by fileId, into a File made from
	 * userDirectory.
	 */
	public  void getZipFile(String fileId, String fileName, String userDirectory) throws Exception {

		// fileId - a szerveren tarolt zipFile azonositoja
		log.info("fileName:" + fileName);
		BSZJ_80BfClient bSZJ_80BfClient = new BSZJ_80BfClient();
		bSZJ_80BfClient.saveBlobToDisc(fileId, fileName);
		// jasper mappa
		String zipFullPath2 = "\\jasper\\" + java.io.File.separatorChar + fileName;

		File tempRtfFile = new File(userDirectory);
		// Itt toltjuk le a zip-et
		JdvBfClient.getServletClient().fileDownLoad(zipFullPath2, tempRtfFile);

	}
	
	/**
	 * Looks up the "bin" directory mapping and throws if it is null or empty, so callers never
	 * build paths from a blank directory.
	 */
	public static String getBinPath() throws Exception{
		String binPath = JdvClientSystem.getDirectoryMappings().getPath("bin");
		if(binPath==null || binPath.length()==0){
			throw new Exception("\"bin\" változó nincs definiálva !");
		}
		return binPath;
	}

	public static String getTempPath() throws Exception{
		// Applies the same null-or-empty check to the "temp" mapping before showRtf and showPdf
		// create their download file there.
		String binPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
		if(binPath==null || binPath.length()==0){
			throw new Exception("\"temp\" változó nincs definiálva !");
		}
		return binPath;
	}

	/**
	 * Returns the File only when it exists and otherwise throws with the quoted name; showRtf and
	 * showPdf ignore the return value and use it only as a check.
	 */
	public static File getFileIsExists(String pFileName) throws Exception{
		File file = new File(pFileName);
		if (!file.exists()){
			throw new Exception("\"" + pFileName +  "\" fájl nem található ");
		}
		return file;
	}

	public JrDataSourceParameter getJParameter() {
		return jParameter;
	}

	public void setJParameter(JrDataSourceParameter parameter) {
		jParameter = parameter;
	}
}
