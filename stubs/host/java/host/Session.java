package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The start's session, run by {@link Start} under Robolectric: the device launches the app, then
 * the user's commands are read one a line from the file named by the system property host.commands,
 * or from standard input. Each command is echoed as "> command"; the device is idled after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class Session {

    public static final String COMMANDS_PROPERTY = "host.commands";

    private static final String HELP = "commands: screen, tap ID|TEXT, hold ID|TEXT, type ID TEXT, done ID, touch ID PERCENT%, js NAME.METHOD ARGS, swipe [ID|TEXT] left|right|up|down,"
            + " back, launch, pick FILE, shot FILE.png, server PATH, quit";

    private final PrintStream out = System.out;

    @Test
    public void run() throws IOException {
        Device device = new Device(out);
        String file = System.getProperty(COMMANDS_PROPERTY);
        InputStream input = file == null ? System.in : new FileInputStream(file);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
            device.launch();
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                out.println("> " + line);
                if (line.equals("quit")) {
                    break;
                }
                try {
                    execute(device, line);
                } catch (Device.Crash crash) {
                    throw crash;
                } catch (Throwable e) {
                    out.println("! exception: " + Device.head(e));
                }
                out.flush();
            }
        } catch (Device.Crash crash) {
            out.println("! " + crash.getMessage() + ": " + Device.head(crash.getCause()));
            out.println("! the app process is gone; the session ends");
        }
        out.flush();
    }

    private void execute(Device device, String line) throws IOException {
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "screen":
                device.idle();
                out.print(device.screen());
                break;
            case "shot":
                device.idle();
                out.println(device.shot(new File(arg)));
                break;
            case "tap":
                out.println(device.tap(arg));
                device.idle();
                break;
            case "pick":
                out.println(device.pick(arg.trim()));
                device.idle();
                break;
            case "hold":
                out.println(device.hold(arg));
                device.idle();
                break;
            case "type": {
                String[] idText = arg.split("\\s+", 2);
                out.println(device.type(idText[0], idText.length > 1 ? idText[1] : ""));
                device.idle();
                break;
            }
            case "touch": {
                int cut = arg.lastIndexOf(' ');
                String share = arg.substring(cut + 1).replace("%", "");
                out.println(cut < 0 ? "touch ID PERCENT%" : device.touch(arg.substring(0, cut).trim(),
                        Double.parseDouble(share) / 100));
                device.idle();
                break;
            }
            case "js": {
                String[] call = arg.trim().split("\\s+");
                out.println(device.js(call[0], Arrays.copyOfRange(call, 1, call.length)));
                device.idle();
                break;
            }
            case "done":
                out.println(device.done(arg));
                device.idle();
                break;
            case "swipe": {
                int cut = arg.lastIndexOf(' ');
                out.println(device.swipe(cut < 0 ? null : arg.substring(0, cut).trim(), arg.substring(cut + 1)));
                device.idle();
                break;
            }
            case "back":
                out.println(device.back());
                device.idle();
                break;
            case "launch":
                device.launch();
                out.println(device.top() == null ? "the app is closed" : "launched: " + device.top().getClass().getSimpleName());
                break;
            case "server":
                out.println(get(arg));
                device.idle();
                break;
            default:
                out.println("unknown command; " + HELP);
        }
    }

    /** GET on the stand-in server: what a driver or an operator does. */
    private static String get(String path) throws IOException {
        String base = System.getProperty("server.base.url", "");
        // Spaces and other characters (Chinese text) are sent percent-encoded in UTF-8, as a browser does.
        String address = base.replaceAll("/+$", "") + (path.startsWith("/") ? path : "/" + path);
        URL url = new URL(URI.create(address.replace(" ", "%20")).toASCIIString());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = "";
            if (body != null) {
                try (InputStream in = body) {
                    text = new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
            text = text.replaceAll("\\s+$", "");
            return code == 200 ? text : "HTTP " + code + " " + text;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
