package server;

import org.junit.rules.ExternalResource;

import java.net.URI;

/**
 * Runs the server stand-in for a test class. The app's REST client is one for the whole run, so the
 * stand-in listens where lianzi.api.url (set for the tests in the pom) points; run alone without
 * it, it takes a free port.
 */
public class ServerStandIn extends ExternalResource {
    public AppServer server;

    @Override
    protected void before() throws Throwable {
        URI url = URI.create(System.getProperty("lianzi.api.url", "http://127.0.0.1:0/api/"));
        server = new AppServer(url.getPort(), "stubs/server/apps.tsv");
        System.setProperty("lianzi.api.url", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }
}
