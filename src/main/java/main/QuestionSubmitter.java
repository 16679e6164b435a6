/*
 * On its own thread, sends the three question fields stored on the midlet as query parameters of a
 * GET request, then reads and shows the server's reply; the connect call must come before
 * serverQuestionResponse.
 */
package main;

import java.io.UnsupportedEncodingException;

final class QuestionSubmitter implements Runnable {
    private final MainMidlet midlet;

     QuestionSubmitter(MainMidlet midlet) {
        this.midlet = midlet;
    }

    public final void run() {
        midlet.ConnectToDataBaseServer("http://www.appvendor.example/jordan_doe/jordan_questions.php?phonenumber=" +
                encode(midlet.phoneNumber) + "&emailaddress=" + encode(midlet.emailAddress) + "&question=" +
                encode(midlet.questionText));
        // read the feedback content in the new thread
        midlet.serverQuestionResponse();
    }

    // percent-encodes a value for use in the query string
    private static String encode(String value) {
        // String.valueOf turns a null field into the text "null", which is then encoded and sent
        // like any other text.
        String text = String.valueOf(value);
        byte[] bytes;
        try {
            // UTF-8 is tried first; if the platform does not support it, the default encoding is
            // used.
            bytes = text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        String hex = "0123456789ABCDEF";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            // Letters, digits and - _ . * pass through; every other byte, space included, becomes
            // % plus two uppercase hex digits, so "a b" gives "a%20b" and "é" in UTF-8 gives
            // "%C3%A9".
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '-' || b == '_' || b == '.' || b == '*') {
                buffer.append((char) b);
            } else {
                // b >> 4 picks the high hex digit and b & 0xf the low one; the 0xff mask above
                // keeps bytes over 127 positive so both stay in 0 to 15.
                buffer.append('%').append(hex.charAt(b >> 4)).append(hex.charAt(b & 0xf));
            }
        }
        return buffer.toString();
    }
}
