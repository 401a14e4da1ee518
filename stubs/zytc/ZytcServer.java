// Replacement for the Zytc attribution-query service, answering from the table adids.properties beside it.
// Run from the project's root: java stubs/zytc/ZytcServer.java 8089
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Properties;

public class ZytcServer
{
    public static void main(String[] args) throws Exception
    {
        Properties networks = new Properties();
        networks.load(new FileReader("stubs/zytc/adids.properties"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/adjust/query", exchange ->
        {
            String query = "&" + exchange.getRequestURI().getRawQuery() + "&";
            // The app's id and secret, as in SdkZytcConfig
            boolean known = query.contains("&app_id=clicklibao&") && query.contains("&app_secret=zytc_app_secret&");
            String adid = URLDecoder.decode(query.replaceAll(".*&adid=([^&]*)&.*|.*", "$1"), "UTF-8");
            String body = known ? "{\"non_organic\":" + !networks.getProperty(adid, "Organic").equalsIgnoreCase("organic") + "}" : "{}";
            System.out.println(query + " -> " + body);
            exchange.sendResponseHeaders(known ? 200 : 403, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
    }
}
