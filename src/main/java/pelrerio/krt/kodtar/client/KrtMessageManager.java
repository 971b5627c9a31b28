package pelrerio.krt.kodtar.client;

import pelrerio.krt.kodtar.KrtKodtar;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Category;

/**
 *  Looks up the messages shown in dialogs.
 */
public abstract class KrtMessageManager {
    
    /**
     * Application log.
     */
    private static final Category log = Category.getInstance(KrtMessageManager.class);
    
    /**
     * Requests messages from the code table.
     */
    private static final KrtKodtar krtKodtarBf = new KrtKodtarClient();
    
    /**
     * Cache of messages.
     */
    private static Map messages = new HashMap();
    
    /**
     * Returns the message for a message code.
     * @param messageId the code of the message
     * @param defaultMessage the message used when none is found for the code; if null, the code itself is returned
     */
    static public String getMessage(String messageId, String defaultMessage) {
        
        // A null code is rejected up front because it would be used both as a cache key and as the
        // fallback message.
        if (messageId == null) {
            throw new IllegalArgumentException("messageId is null");
        }
        String message = (String) messages.get(messageId);
        
        // A cached message skips the remote call; without a cache hit every lookup makes one
        // request.
        if (message == null) { // not yet read from database
            try {
                message = krtKodtarBf.getMessage(messageId);
            } catch (Exception e) {
                log.error("krtKodtarBf.getMessage() error", e);
                message = null;
            }
        }
        
        if (message == null) {
            if (defaultMessage == null) {
                // The code itself is returned without caching, so the next call for this code asks
                // the server again.
                message = messageId;
            } else {
                message = defaultMessage;
                // Only the default message is stored in the cache. A message read from the server
                // is returned but not cached, so it is requested again on each call.
                messages.put(messageId, message);
            }
        }
        return message;
    }
    
}
