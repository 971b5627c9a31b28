package pelrerio.ta2.dba05;

import java.util.EventObject;

/**
 * Progress Event.
 *
 */
public class ProgressEvent extends EventObject {
  /**
   * Kivétel.
   */
  private Exception exception;
  
  /**
   * Sorok száma.
   */
  private int numberOfRows;
  
  
  /**
   * ProgressEvent konstruktor, amely átadja a forrást.
   * 
   * @param source Object
   */
  public ProgressEvent(Object source) {
    super(source);
  }

  /**
   * ProgressEvent konstruktor, amely átadja a forrást és a kivételt.
   * 
   * @param source Object
   * @param exception Exception
   */
  public ProgressEvent(Object source, Exception exception) {
    // A null exception means the run finished successfully.
    super(source);
    this.exception = exception;
  }

  /**
   * ProgressEvent konstruktor, amely átadja a forrást és a sorok számát.
   * 
   * @param source Object
   * @param numberOfRows int
   */
  public ProgressEvent(Object source, int numberOfRows) {
    super(source);
    this.numberOfRows = numberOfRows;
  }
  
  
  /**
   * Kivétel récezése.
   * 
   * @return Exception
   */
  public Exception getException() {
    return exception;
  }
  
  /**
   * Sorok számának récezése.
   * 
   * @return int
   */
  public int getNumberOfRows() {
    return numberOfRows;
  }
}
