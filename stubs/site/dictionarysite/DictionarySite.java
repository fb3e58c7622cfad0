// Stand-in for the dictionary web site, which these machines cannot reach: a small HTTP server that
// answers the search that TamilSearchActivity makes from the word list stubs/site/words.tsv, in the
// page that the app reads: a table with three header rows, then a row per entry whose Tamil begins
// with the word (none for an empty word), the Tamil in a link in the first cell, the English in the second.
package dictionarysite;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DictionarySite {

    /**
     * Starts the site on a free loopback port and makes it this JVM's HTTP proxy, so that the
     * app's request for the site's URL reaches it.
     */
    public static HttpServer start() throws IOException {
        List<String[]> entries = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/site/words.tsv"), UTF_8)) {
            entries.add(line.split("\t")); // Tamil, English
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tamilsearch.php", exchange -> {
            String word = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String parameter : query == null ? new String[0] : query.split("&")) {
                if (parameter.startsWith("word=")) {
                    word = URLDecoder.decode(parameter.substring("word=".length()), UTF_8);
                }
            }
            StringBuilder page = new StringBuilder("<html><body><table class=\"eigene_tabelle\">")
                    .append("<tr><th colspan=\"2\">Tamil - English</th></tr>")
                    .append("<tr><td colspan=\"2\">").append(escape(word)).append("</td></tr>")
                    .append("<tr><th>Tamil</th><th>English</th></tr>");
            for (String[] entry : entries) {
                if (!word.isEmpty() && entry[0].startsWith(word)) {
                    page.append("<tr><td><a href=\"#\">").append(escape(entry[0])).append("</a></td><td>")
                            .append(escape(entry[1])).append("</td></tr>");
                }
            }
            byte[] body = page.append("</table></body></html>").toString().getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
