/* Part of the stand-in for the app's backend (stubserver.StubServer): the MQTT broker the app's push listens at, a
   real one from the registry (Moquette) on 127.0.0.1 at a free port, in memory, anonymous. The server publishes to
   it what it pushes to a user (on the user's topic). */
package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.varia.NullAppender;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

final class Broker {

    private final Server server = new Server();
    private final int port;

    Broker() {
        // The broker logs through log4j; its notes are not the server's.
        BasicConfigurator.configure(new NullAppender());
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        // Netty's NIO transport, on any machine (the native one is for x86 Linux only).
        config.setProperty("netty.epoll", "false");
        try {
            server.startServer(new MemoryConfig(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The address the app's MQTT client connects to. */
    String url() {
        return "tcp://127.0.0.1:" + port;
    }

    /** Publishes the text on the topic, at least once, not kept for later subscribers. */
    void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "stand-in-server");
    }

    void stop() {
        server.stopServer();
    }
}
