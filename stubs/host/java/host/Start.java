package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * The start: the stand-in server on this machine (port from the system property server.port,
 * 0 = a free one), its base URL in the system property server.base.url where the app's network
 * client reads it and its MQTT broker's in mqtt.broker.url where the app's push reads it, then the app under Robolectric with {@link Session} reading the commands from
 * the file args[0] or from standard input.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("server.port", "0"));
        StubServer server = StubServer.start(port);
        String baseUrl = server.baseUrl();
        System.setProperty("server.base.url", baseUrl);
        System.setProperty("mqtt.broker.url", server.brokerUrl());
        System.setProperty("jpush.service.url", server.brokerUrl());
        if (args.length > 0) {
            System.setProperty(Session.COMMANDS_PROPERTY, args[0]);
        }
        System.out.println("stand-in server at " + baseUrl + ", its MQTT broker at " + server.brokerUrl());

        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("! the session failed: " + Device.head(failure.getException()));
        }
        server.stop();
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
