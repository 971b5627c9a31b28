package netscape.javascript;

import java.applet.Applet;

/**
 * Stand-in for the browser Java plug-in's JSObject, which KrtMainApplet uses to call the
 * JavaScript of the page holding it. Outside a browser there is no page: getWindow gives an
 * object that only logs the calls made on it.
 */
public abstract class JSObject {

    public abstract Object call(String methodName, Object[] args);

    public static JSObject getWindow(Applet applet) {
        return new JSObject() {
            public Object call(String methodName, Object[] args) {
                System.out.println("JSObject stand-in: " + methodName + "() called on the page");
                // Always null, unlike the plug-in, which returns the script's result.
                return null;
            }
        };
    }
}
