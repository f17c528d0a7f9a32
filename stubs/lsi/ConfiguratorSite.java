package lsi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;

/**
 * Stand-in for the manufacturer's configurator site, on 127.0.0.1. /login?username=U&password=P
 * answers the folder's login.xml; any other /NAME, asked with HTTP Basic credentials, answers the
 * folder's file NAME. Wrong credentials get 401, a missing file 404.
 * Start: java -cp target/classes lsi.ConfiguratorSite PORT FOLDER USER PASSWORD
 */
public class ConfiguratorSite
{
  public static void main(String[] args)
    throws Exception
  {
    HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
    System.out.println("Configurator site on http://localhost:" + server.getAddress().getPort());
  }

  public static HttpServer start(int nPort, File folder, String strUser, String strPassword)
    throws Exception
  {
    String strCredentials = strUser + ":" + strPassword;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", nPort), 0);
    server.createContext("/", exchange ->
    {
      String strName = new File(exchange.getRequestURI().getPath()).getName();
      boolean bAllowed;
      if (strName.equals("login"))
      {
        HashMap<String, String> map = new HashMap<String, String>();
        String strQuery = exchange.getRequestURI().getRawQuery();
        for (String strPair : (strQuery == null ? "" : strQuery).split("&"))
        {
          String[] astr = strPair.split("=", 2);
          map.put(astr[0], astr.length > 1 ? URLDecoder.decode(astr[1], StandardCharsets.UTF_8) : "");
        }
        bAllowed = strCredentials.equals(map.get("username") + ":" + map.get("password"));
        strName = "login.xml";
      }
      else
      {
        String strAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
        bAllowed = ("Basic " + Base64.getEncoder().encodeToString(strCredentials.getBytes(StandardCharsets.UTF_8))).equals(strAuthorization);
      }
      File file = new File(folder, strName);
      answer(exchange, !bAllowed ? 401 : file.isFile() ? 200 : 404, bAllowed && file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
    });
    server.start();
    return server;
  }

  static void answer(HttpExchange exchange, int nStatus, byte[] abBody)
    throws java.io.IOException
  {
    exchange.sendResponseHeaders(nStatus, abBody.length == 0 ? -1 : abBody.length);
    exchange.getResponseBody().write(abBody);
    exchange.close();
  }
}
