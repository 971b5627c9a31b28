/*
 * Writes tab-separated text rows into a timestamped .xls file in the client's mapped temp
 * directory, then opens it with a Windows start command and deletes it once that command reports
 * completion. Callers open the file first, write rows through the add methods, close it, then call
 * runExcel. Those calls share output_writer and file_name. Each row write flushes immediately.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.OSCommand;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.krt.util.client.JdvClientSystem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.apache.log4j.Category;

/**
 * Creates Excel file with custom name has the following format
 *   <file_azon>_YYYYMMDD_HHMISS_<file_suffix>.xls
 * Append String defined records to Excel
 * Run the saved file with Excel
 *
 * Wy create instances:
 *   ExcelFile file = new ExcelFile("file_name");
 *   ExcelFile file = new ExcelFile("file_name","file_suffix");
 */
public class ExcelFile implements OSCommandListener {
	private static final Category log = Category.getInstance(ExcelFile.class);

	/**
	 * Executes the shell command in runExcel; this object is registered so osCommandExecuted fires
	 * afterwards.
	 */
	private OSCommand osCommand;
	private String    file_name = null;
	private String    file_azon;
	private String    file_suffix;
	private Writer    output_writer;
	
	
	public ExcelFile(String file_azon, String file_suffix) {
		osCommand = new OSCommand();
		osCommand.addOSCommandListener(this);
		this.file_name     = null;
		// Empty strings are turned into null, so openOutputFile rejects an empty identifier just
		// like a missing one, and an empty suffix is simply left out of the name.
		this.file_azon     = ((file_azon == null) ? null : ((file_azon.length() == 0) ? null : file_azon));
		this.file_suffix   = ((file_suffix == null) ? null : ((file_suffix.length() == 0) ? null : file_suffix));
		this.output_writer = null;
	}      
	
	public ExcelFile(String file_azon) {
		this(file_azon,null);
	}

	public String getPrintFileName() {
		return file_name;
	}

	/**
	 * Set $temp/<file_azon>_<timestamp>_<suffix>.xls as the output file for the report
	 */
	public void setPrintFileName(String tempPath) {
		String dt = new JdvDateTime().format("YYYYMMDD_HHMISS");
		// For temp path tmp, identifier lista and suffix x this gives
		// tmp/lista_<YYYYMMDD_HHMISS>_x.xls, using the platform separator.
		file_name  = tempPath+File.separatorChar+file_azon+"_"+dt;
		if((file_suffix != null)) {
			 file_name += "_"+file_suffix;
		}
		file_name += ".xls";
	}

	/**
	 * Open a file for output
	 */
	public void openOutputFile() throws Exception {
		// Both checks throw before any file is touched.
		if(file_azon == null) {
			throw new Exception("Fájl neve hiányzik !");
		}
        String tempPath = JdvClientSystem.getDirectoryMappings().getPath("temp");
		if((tempPath == null) || (tempPath.length() == 0)) {
			throw new Exception("\"temp\" változó nincs definiálva !");
		}
        setPrintFileName(tempPath);
        // FileWriter creates the file or overwrites an existing one, using the platform default
        // encoding.
        output_writer = new BufferedWriter(new FileWriter(getPrintFileName()));
	}

	public void closeOutputFile() throws Exception {
		// Does nothing if the file was never opened.
		if(output_writer != null) {
	        output_writer.close();;
		}
	}
	
    /**
	* Open final output file (with the customizable name)
	*/
    public void runExcel() throws Exception {
		// A non-null writer only shows that openOutputFile succeeded; the file must also still
		// exist. Thread.run is invoked directly, so osCommand executes on the calling thread.
		if(output_writer != null) {
			File file = new File(file_name);
			if(!(file.exists())) {
				throw new Exception("\""+file_name+"\" fájl nem található ");
			}
			osCommand.setCommand("start /wait "+file_name);
			Thread runCmd = new Thread(osCommand);
			runCmd.run();
		} else {
			log.error("output_writer is NULL ????");
		}
    }
    
	/**
	 * Add every record of a JdvQueryTableModel
	 */
	public void add(JdvQueryTableModel lista) throws Exception {
		// Every cell is followed by a tab, including the last, and null cells stay empty, so a row
		// of 1, null, "a" is written as 1\t\ta\t\n.
		int row_count = lista.getRowCount();
		int col_count = lista.getColumnCount();

		for(int row = 0; row < row_count; row++) {
			for(int col = 0; col < col_count; col++) {
				if(lista.getValueAt(row,col) != null) {
					output_writer.write(""+lista.getValueAt(row,col).toString());
				}                                                    
				output_writer.write("\t");
			}
			output_writer.write("\n");
			output_writer.flush();
		}
	}
	
	
	/**
	 * Add every record of a JdvQueryTableModel to Excel
	 * wraps the values of the selected column in apostrophes
	 */
	public void addModelWithTaj(JdvQueryTableModel lista, int tajColIndex) throws Exception {
		// Same layout as add, except non-null values in column tajColIndex are wrapped in
		// apostrophes, for example 123 becomes '123'; an index outside the column range wraps
		// nothing.
		int row_count = lista.getRowCount();
		int col_count = lista.getColumnCount();

		for(int row = 0; row < row_count; row++) {
			for(int col = 0; col < col_count; col++) {
				if(lista.getValueAt(row,col) != null) {
					if(col == tajColIndex) {
						output_writer.write("'"+lista.getValueAt(row,col).toString()+"'");
					} else {
						output_writer.write(""+lista.getValueAt(row,col).toString());
					}
				}                                                    
				output_writer.write("\t");
			}
			output_writer.write("\n");
			output_writer.flush();
		}
	}
	/**
	 * Add a string to Excel
	 */
	public void add(String row) throws Exception {
		// The string is written as it is, so it must already contain its own tab separators.
		output_writer.write(row+"\n");
		output_writer.flush();
	}
	
	/**
	 * Uses the same cell layout as the model-based add: null entries become empty cells and each
	 * cell ends with a tab.
	 */
	public void add(String[] row) throws Exception {
		int count = row.length;
		for(int i=0; i < count; i++){
			if(row[i] != null) {
				output_writer.write(row[i]);
			}
			output_writer.write("\t");			
		}
		output_writer.write("\n");
		output_writer.flush();
	}
		
	public void osCommandExecuted(OSCommandEvent e) {
		// DELETE file after usage
		try{
			// File.delete reports failure by returning false rather than throwing, so the catch
			// only covers exceptions such as a refused security check.
			File fn = new File(file_name);
			fn.delete();
		} catch(Exception exc) {
			log.error("ExcelFile:  fn.delete() error");
		}
	}



}
