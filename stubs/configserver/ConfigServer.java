// Stand-in for the ad config server (dl.ads.example, dl2.ads.example, dl3.ads.example), which cannot be had here: it serves the files under a folder over HTTPS on this machine.
package configserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * GET /a/b answers with root/a/b, or 404 when there is no such file. The query is ignored.
 */
public class ConfigServer {

	public static HttpsServer start(File root, File keystore, char[] password, int port) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange -> {
			Path file = root.toPath().resolve(exchange.getRequestURI().getPath().substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	/**
	 * java stubs/configserver/ConfigServer.java ROOT [KEYSTORE]: serves ROOT on port 443 with the
	 * keystore's certificate (password changeit, default target/configserver.p12).
	 */
	public static void main(String[] args) throws Exception {
		File keystore = new File(args.length > 1 ? args[1] : "target/configserver.p12");
		start(new File(args[0]), keystore, "changeit".toCharArray(), 443);
		System.out.println("serving " + args[0] + " on https://127.0.0.1:443/");
	}
}
