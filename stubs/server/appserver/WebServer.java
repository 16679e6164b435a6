// A small working stand-in for the app's web server (www.appvendor.example/jordan_doe/*.php), reached through the proxy settings.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import static java.nio.charset.StandardCharsets.UTF_8;

public class WebServer {
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Proxy requests carry an absolute URI (http://host/path); getPath() is the same for both forms.
        server.createContext("/", ex -> {
            try {
                handle(ex, dir);
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, File dir) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("/jordan_doe/jordan_manifesto.php".equals(path)) {
            byte[] body;
            try {
                body = Files.readAllBytes(new File(dir, "manifesto.txt").toPath());
            } catch (IOException e) {
                send(ex, 500, "Error: manifesto unavailable");
                return;
            }
            send(ex, 200, body);
        } else if ("/jordan_doe/jordan_questions.php".equals(path)) {
            String query = ex.getRequestURI().getRawQuery();
            String phone = param(query, "phonenumber"), email = param(query, "emailaddress"),
                    question = param(query, "question");
            if (question.trim().isEmpty()) {
                send(ex, 400, "Error: the question is empty");
                return;
            }
            int n = store(new File(dir, "questions.txt"), phone, email, question);
            send(ex, 200, "Thank you. Your question number " + n + " has been received. The answer will be sent to "
                    + (email.isEmpty() ? "your phone " + phone : email) + ".");
        } else {
            boolean root = path == null || path.isEmpty() || "/".equals(path);
            send(ex, root ? 200 : 404, root ? "Jordan Doe server" : "Not found");
        }
    }

    private static String param(String query, String name) throws IOException {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "";
    }

    private static synchronized int store(File file, String... values) throws IOException {
        int n = file.exists() ? Files.readAllLines(file.toPath(), UTF_8).size() + 1 : 1;
        StringBuilder record = new StringBuilder().append(n);
        for (String v : values) record.append('\t').append(v.replaceAll("[\t\r\n]", " "));
        Files.write(file.toPath(), record.append('\n').toString().getBytes(UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return n;
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, text.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File dir = new File(args.length > 1 ? args[1] : "stubs/server");
        start(port, dir);
        System.out.println("WebServer listening on 127.0.0.1:" + port + " (HTTP proxy), dir " + dir);
    }
}
