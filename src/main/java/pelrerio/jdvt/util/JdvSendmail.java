/*
 * Sends a plain-text mail through an SMTP server, either with JavaMail or by speaking SMTP
 * directly over a socket. JavaMail is used when its classes loaded during class initialization.
 * The constructors and setters fill in the sender, recipient, subject, body, copy address and
 * extra headers. sendMessage then checks isComplete and hands off to the JavaMailer inner class or
 * to sendSocketMessage. The socket path runs a fixed command sequence through sendLine and
 * readReply, which end the conversation with an IOException on any I/O failure or any 4xx/5xx
 * reply.
 */
package pelrerio.jdvt.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Category;

public class JdvSendmail {
    /**
     * Static and non-final so main can null it, which makes debug and error print to the console
     * instead.
     */
    private static Category log = Category.getInstance(JdvSendmail.class);

    /**
     * Sent through sendLine, which appends CRLF, so the data ends with CRLF dot CRLF, the SMTP
     * end-of-data marker.
     */
    private static final String MSG_END = "\r\n.";
    private static final String QUIT = "quit";

    /**
     * Arguments: smtp host, port, from, to, subject, message body, copy address.
     *
     * @param args
     */
    public static void main(String[] args) {
        try {
            // without a logger all debug output goes to the console
            log = null;
            // Arguments 2 to 6 map to the five-argument constructor as from, to, subject, body,
            // copy; a missing argument raises ArrayIndexOutOfBoundsException, which the catch
            // below prints.
            JdvSendmail msg = new JdvSendmail(args[2], args[3], args[4], args[5], args[6]);
            // The port must parse as an int; the printed result is the JavaMail message id, or the
            // socket transcript, which is null while responses is null.
            String result = msg.sendMessage(args[0], Integer.parseInt(args[1]));
            System.out.println("---------------------------------------------------------------------------\n" + result + "\n" + "---------------------------------------------------------------------------\n");
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /** Creates a new instance of JdvSendmail */
    public JdvSendmail(String fromAddress, String toAddress, String subject,
                       String messageBody, String toCopyAddress) {
        // Both address setters add angle brackets, so a non-null stored from or to address always
        // contains a '<'.
        setFromAddress(fromAddress);
        setToAddress(toAddress);
        setSubject(subject);
        setMessageBody(messageBody);
        setCopyAddress(toCopyAddress);
    }

    public JdvSendmail(String fromAddress, String toAddress, String messageBody) {
        this(fromAddress, toAddress, null, messageBody, null);
    }

    public JdvSendmail(String fromAddress, String toAddress) {
        this(fromAddress, toAddress, null);
    }

    /**
     * Leaves the sender and body null, so isComplete stays false until setFromAddress and
     * setMessageBody are called.
     */
    public JdvSendmail(String toAddress) {
        this(null, toAddress, null);
    }

    public JdvSendmail() {
        this(null, null, null);
    }

    public void setFromAddress(String fromAddress) {
        if (fromAddress != null && fromAddress.indexOf("<") == -1) {
            fromAddress = "<" + fromAddress + ">";
        }
        this.fromAddress = fromAddress;
    }

    public void setToAddress(String toAddress) {
        if (toAddress != null && toAddress.indexOf("<") == -1) {
            toAddress = "<" + toAddress + ">";
        }
        this.toAddress = toAddress;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Unlike the other addresses it is stored unchanged; only the JavaMail path uses it, as a CC
     * recipient, and the socket path ignores it.
     */
    public void setCopyAddress(String copyAddress) {
        this.copyAddress = copyAddress;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    /**
     * Headers are kept in a Properties table, so a repeated key replaces the earlier value.
     */
    public void addHeader(String key, String value) {
        misc.put(key, value);
    }

    /**
     * Subject and copy address are optional; an empty body string counts as complete, but an empty
     * address does not.
     */
    public boolean isComplete() {
        return (fromAddress != null && fromAddress.length() > 0) &&
                (toAddress != null && toAddress.length() > 0) && (messageBody != null);
    }

    /**
     * Sends the message via JavaMail if it is available, otherwise over a plain socket.
     *
     * @param smtpAddress
     * @param port
     * @return
     * @throws java.io.IOException
     * @throws java.lang.Exception
     */
    public String sendMessage(String smtpAddress, int port)
            throws IOException, Exception {
        if (isComplete()) {
            debug("sendig mail via " + smtpAddress + ":" + port);
            // The choice comes from the static initializer below, so it is fixed once per class
            // load, not per call.
            if (javaMail == false) {
                return sendSocketMessage(smtpAddress, port);
            } else {
                JavaMailer javaMailer = new JavaMailer();
                debug("itt toAddress:" + toAddress);
                return javaMailer.sendJavaMailMessage(smtpAddress, port);
            }
        } else {
            throw new Exception("Incomplete message");
        }
    }

    /**
     * Runs one SMTP session: the greeting, HELO, MAIL, RCPT and DATA each wait for a reply, the
     * header and body lines are streamed without waiting, and the end marker and QUIT wait again.
     * Only the single to address is used as envelope recipient.
     */
    private String sendSocketMessage(String smtpAddress, int port)
            throws IOException, Exception {

        debug("sending sendSocketMessage");

        Socket socket = new Socket(smtpAddress, port);
        OutputStreamWriter writer = new OutputStreamWriter(socket.getOutputStream());
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

        try {
            // Consumes the server greeting first; a 4xx or 5xx greeting aborts before any command
            // is sent.
            readReply(reader);
            sendLine(reader, writer, "HELO pelrerio-sendmail", true);
            sendLine(reader, writer, "MAIL From:" + singleLine(addressOf(fromAddress)), true);
            sendLine(reader, writer, "RCPT To:" + singleLine(addressOf(toAddress)), true);
            sendLine(reader, writer, "DATA", true);

            // The server sends no reply to header lines until the end-of-data marker, so they are
            // sent with wait false.
            sendLine(reader, writer, "From: " + singleLine(fromAddress), false);
            sendLine(reader, writer, "To: " + singleLine(toAddress), false);
            if (subject != null) {
                sendLine(reader, writer, "Subject: " + singleLine(subject), false);
            }
            sendLine(reader, writer, "Date: " + new Date(), false);

            // A caller-supplied X-Mailer header, matched case-insensitively, suppresses the
            // default one so the header is not sent twice.
            boolean sendXMailer = true;

            Enumeration e = misc.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                sendLine(reader, writer, singleLine(key) + ": " + singleLine((String) misc.get(key)), false);
                if (key.equalsIgnoreCase("X-Mailer")) {
                    sendXMailer = false;
                }
            }
            if (sendXMailer) {
                sendLine(reader, writer, "X-Mailer: Pelrerio Java Mailer v1.0", false);
            }

            // The empty line separates the headers from the body, as the message format requires.
            sendLine(reader, writer, "", false);
            // The body goes out as one write with its own line breaks; dotStuff keeps lines that
            // start with a dot from being read as the end marker.
            sendLine(reader, writer, dotStuff(messageBody), false);
            sendLine(reader, writer, "", false);

            sendLine(reader, writer, MSG_END, true);
            sendLine(reader, writer, QUIT, true);
        } finally {
            // Each resource is closed in its own try, so a failure closing one neither skips the
            // others nor replaces the exception already propagating.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
        }
        debug("mail sent!");
        // responses is only filled while non-null; while it stays null the socket path returns
        // null.
        if (responses == null) {
            return null;
        } else {
            return responses.toString();
        }
    }

    /**
     * Inner class, so it reads the outer instance's addresses, subject, body and headers directly;
     * it is only created when the JavaMail classes were found.
     */
    private class JavaMailer {

        public String sendJavaMailMessage(String smtpAddress, int port)
                throws IOException, Exception {
            debug("sending java mail...");
            try {
                debug("toAddress:" + toAddress);

                // Non-strict parsing, so toAddress may hold a comma-separated list of several
                // recipients.
                Address[] recepient = InternetAddress.parse(toAddress, false);
                Address from = new InternetAddress(fromAddress);

                // Host and port are written into the JVM-wide system properties, and that same
                // object is handed to getDefaultInstance.
                Properties props = System.getProperties();
                props.put("mail.smtp.host", smtpAddress);
                props.put("mail.smtp.port", String.valueOf(port));
                Session session = Session.getDefaultInstance(props, null);

                MimeMessage msg = new MimeMessage(session);
                msg.setFrom(from);
                msg.setRecipients(Message.RecipientType.TO, recepient);

                // Ha van copy cim akkor azt is beallirja
                if (copyAddress != null && !copyAddress.equals("")) {
                    msg.addRecipients(Message.RecipientType.CC, copyAddress);
                }
                msg.setSubject(subject);
                msg.setSentDate(new Date());
                Enumeration keys = misc.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    // Custom headers are applied after subject and date, so a key such as Subject
                    // replaces the value set above.
                    msg.setHeader(key, misc.getProperty(key));
                }

                // The body is sent as a multipart holding one plain-text part.
                Multipart mp = new MimeMultipart();
                BodyPart mbp1 = new MimeBodyPart();
                mbp1.setText(messageBody);
                mp.addBodyPart(mbp1);
                msg.setContent(mp);

                Transport.send(msg);
                debug("mail sent via java mail! message id: " + msg.getMessageID());
                return "message id: " + msg.getMessageID();
            } catch (Exception e) {
                if (log != null) log.error(e);
                throw e;
            }
        }
    }

    public String sendMessage(String smtpdAddress) throws IOException, Exception {
        // Port 25 is the standard SMTP port.
        return sendMessage(smtpdAddress, 25);
    }

    private static String singleLine(String s) {
        if (s == null) {
            return null;
        }
        // Removes CR and turns LF into a space so a value cannot split into extra protocol or
        // header lines; "a\r\nb" becomes "a b".
        return s.replace("\r", "").replace("\n", " ");
    }

    private static String dotStuff(String body) {
        if (body == null) {
            return null;
        }
        // Doubles a dot that follows LF or CR, and one at the very start below; "x\n.y" becomes
        // "x\n..y", which the receiving server turns back into "x\n.y".
        String stuffed = body.replace("\n.", "\n..").replace("\r.", "\r..");
        if (stuffed.startsWith(".")) {
            stuffed = "." + stuffed;
        }
        return stuffed;
    }

    private String addressOf(String emailAddress) {
        int oParen = emailAddress.indexOf("<");
        int cParen = emailAddress.indexOf(">");

        if (oParen > -1 && cParen > oParen) {
            return emailAddress.substring(oParen, cParen + 1);
        } else {
            return "<" + emailAddress + ">";
        }
    }

    /**
     * Writes the text plus CRLF and flushes so the server sees the line at once; with wait true it
     * returns the final reply line from readReply, otherwise null.
     */
    private synchronized String sendLine(BufferedReader reader,
                                         OutputStreamWriter writer, String text, boolean wait) throws IOException {

        if (responses != null) {
            responses.append(text);
            responses.append("\n");
        }

        debug("sending line" + (wait ? " with wait option: " : ": ") + text);
        String response = null;
        try {
            writer.write(text);
            writer.write("\r\n");
            writer.flush();

            if (wait) {
                debug("waiting for response...");
                response = readReply(reader);
            }
        } catch (IOException x) {
            // Send errors are logged and thrown, so the conversation stops.
            error("Error while sending line: " + text, x);
            throw x;
        }
        return response;
    }

    private String readReply(BufferedReader reader) throws IOException {
        // Blocks until a whole reply, including every continuation line, has been read; it has no
        // timeout, so a silent server blocks forever.
        int line = 1;
        String response;
        // A reply line whose fourth character is '-' is a continuation: for "250-SIZE" then "250
        // HELP" the loop reads both and returns "250 HELP".
        do {
            response = reader.readLine();
            if (response == null) {
                throw new IOException("Connection closed by server");
            }
            debug("response #" + line++ + ": " + response);
            if (responses != null) {
                responses.append(response);
                responses.append("\n");
            }
        } while (response.length() > 3 && response.charAt(3) == '-');
        // Only the final line decides: one starting with 4 or 5, or shorter than three characters,
        // raises an IOException that ends the session.
        if (response.length() < 3 || response.charAt(0) == '4' || response.charAt(0) == '5') {
            throw new IOException("Server rejected command: " + response);
        }
        return response;
    }

    /**
     * Summary for logging with empty strings for null fields; the copy address is not included.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("From: " + (fromAddress == null ? "" : fromAddress) + "\n" +
                "To: " + (toAddress == null ? "" : toAddress) + "\n" +
                "Subject: " + (subject == null ? "" : subject) + "\n");
        Enumeration e = misc.keys();
        while (e.hasMoreElements()) {
            Object k = e.nextElement();
            sb.append(k.toString() + ": " + misc.get(k).toString() + "\n");
        }
        sb.append("\n" + (messageBody == null ? "" : messageBody));
        return sb.toString();
    }

    /**
     * debug and error fall back to stdout and stderr when log is null, as main arranges.
     */
    private static void debug(String s) {
        if (log != null) log.debug(s);
        else System.out.println(s);
    }

    private static void error(String s, Throwable t) {
        if (log != null) log.error(s, t);
        else t.printStackTrace(System.err);
    }

    /**
     * Overwritten by the static initializer below, which runs after this assignment because static
     * initializers run in textual order.
     */
    private static boolean javaMail = false;
    private JavaMailer javaMailer;

    static {
        try {
            // Both JavaMail and the activation framework must load; if either lookup throws, the
            // socket path is used.
            Class.forName("javax.mail.Message");
            Class.forName("javax.activation.DataSource");
            javaMail = true;
        } catch (Exception e) {
            javaMail = false;
        }
        System.out.println("java mail is " + (javaMail ? "" : "not ") + "available");
    }

    private String fromAddress;
    private String toAddress;
    private String subject;
    private String messageBody;
    private String copyAddress;
    private Properties misc = new Properties();
    /**
     * Static, so every instance shares it; while null, sendLine and readReply record no
     * transcript.
     */
    private static StringBuffer responses = null;
}
