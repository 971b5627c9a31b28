/*
 * Frame base class that turns integer operation codes into text shown in its status bar panel.
 * Callers pass one of the OPERATION_ constants to setUserdefinedOperation, which writes the
 * matching label through getSBPanel().setMegj.
 */
package pelrerio.krt.gui;

import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.event.ContainerListener;

public class KrtFrame extends KrtMenuModulFrame implements ContainerListener {

    /**
     * The codes run from 101 to 110, and only some of them have a case in setUserdefinedOperation.
     */
    public final static int  OPERATION_DEFAULT = 101;
    public final static int  OPERATION_KERESFELT = 102;
    public final static int  OPERATION_KERESIND = 103;
    public final static int  OPERATION_TOROL = 104;
    public final static int  OPERATION_FELVESZ = 105;
    public final static int  OPERATION_MODOSITJELOL = 106;
    public final static int  OPERATION_MODOSIT = 107;
    public final static int  OPERATION_ELTAVOLIT = 108;
    public final static int  OPERATION_KILEP = 109;
    public final static int  OPERATION_SUGO = 110;

    
    /** Konstruktor. */
    public KrtFrame(){
        super();
        initComponents();
    }

    
    /** Fomkomponensek létrehozása. */
    private void initComponents() {
    }

    
    
    /** Állapotcímke beállítása.*/
    public void setUserdefinedOperation(int  operation){
        // Nothing changes unless the operation label is enabled and a status bar panel exists.
        // OPERATION_DEFAULT clears the text. Codes with no case, such as OPERATION_FELVESZ,
        // OPERATION_KILEP or any other int, leave the current text as it was.
        if (isOperationLabelVisibled() == true) {
            if (getSBPanel() != null) {
                switch (operation) {
                   
                    case OPERATION_DEFAULT:
                        getSBPanel().setMegj("");
                        break;

                    case OPERATION_KERESFELT:
                        getSBPanel().setMegj("KERESÉSI FELTÉTEL");
                        break;
                    case OPERATION_KERESIND:
                        getSBPanel().setMegj("KERESÉS");
                        break;
                    case OPERATION_TOROL:
                        getSBPanel().setMegj("FELVITEL");
                        break;

                    case OPERATION_MODOSITJELOL:
                        getSBPanel().setMegj("MÓDOSÍTÁS");
                        break;

                    case OPERATION_ELTAVOLIT:
                        getSBPanel().setMegj("ELTÁVOLÍT");
                        break;

                }
                
            }
        }
    }
        
        
    
}
