/* Part of the stand-in for the app's backend (stubserver.StubServer): one request, its parameters read the way the
   app's signing (com.telrobex.retrofit.sign.SignUtils) reads them, and the check of its signature. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    static final String SIGN_KEY = "telrobex";

    public final String method;
    /**
     * The path without its leading slash ("api/tms/tmsUser/userHome").
     */
    public final String path;
    /**
     * Name/value pairs, decoded, in order: the query string's, then the form fields or multipart text parts.
     */
    public final List<String[]> params;
    /**
     * The pairs as the app's signature sees them (the same, except that multipart text is joined unencoded and
     * split again on "&" and "=").
     */
    final List<String[]> signed;
    /**
     * The body as text (a JSON body is not among the params).
     */
    public final String body;
    /**
     * Multipart file parts: field name to content.
     */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    private Request(String method, String path, List<String[]> params, List<String[]> signed, String body) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.signed = signed;
        this.body = body;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String query = exchange.getRequestURI().getRawQuery();
        byte[] bytes = readAll(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        String rawType = exchange.getRequestHeaders().getFirst("Content-Type");
        rawType = rawType == null ? "" : rawType;
        String type = rawType.toLowerCase();

        // The signed text is the query joined with the form body or the multipart text parts, exactly as the
        // app's SignInterceptor joins them.
        String text = query == null ? "" : query;
        List<String[]> parts = new ArrayList<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        boolean multipart = "POST".equals(method) && type.contains("multipart/form-data");
        if (multipart) {
            readMultipart(bytes, rawType, parts, files);
            StringBuilder raw = new StringBuilder();
            for (String[] part : parts) {
                raw.append(raw.length() == 0 ? "" : "&").append(part[0]).append('=').append(part[1]);
            }
            text = join(text, raw.toString());
        } else if ("POST".equals(method) && !type.contains("application/json")) {
            text = join(text, body);
        }
        List<String[]> signed = parseQuery(text);
        List<String[]> params = signed;
        if (multipart) {
            params = parseQuery(query == null ? "" : query);
            params.addAll(parts);
        }
        Request request = new Request(method, path, params, signed, body);
        request.files.putAll(files);
        return request;
    }

    private static String join(String a, String b) {
        return a.isEmpty() ? b : b.isEmpty() ? a : a + "&" + b;
    }

    /**
     * The pairs of "a=1&b=2", decoded as the app's SignUtils decodes them; a pair without "=" has an empty value.
     */
    static List<String[]> parseQuery(String text) {
        List<String[]> params = new ArrayList<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[]{decode(name), decode(value)});
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * The parts of a multipart body: text parts (no filename) as name/value in order, file parts by name.
     */
    private static void readMultipart(byte[] bytes, String type, List<String[]> texts, Map<String, byte[]> files) {
        int at = type.toLowerCase().indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // ISO-8859-1 keeps one char per byte, so offsets stay those of the bytes.
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = all.indexOf(delimiter);
        while (start >= 0) {
            int partStart = start + delimiter.length();
            if (all.startsWith("--", partStart)) {
                break;
            }
            int next = all.indexOf(delimiter, partStart);
            if (next < 0) {
                break;
            }
            String part = all.substring(partStart, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String disposition = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        disposition = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                if (disposition != null && !disposition.isEmpty()) {
                    // The name is the text between the first pair of quotes, as the app reads it.
                    String[] pieces = disposition.split("\"");
                    String name = pieces.length >= 2 ? pieces[1] : "";
                    byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (disposition.contains("filename")) {
                        files.put(name, data);
                    } else {
                        texts.add(new String[]{name, new String(data, StandardCharsets.UTF_8)});
                    }
                }
            }
            start = next;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The first non-empty value of the parameter, or null.
     */
    public String param(String name) {
        for (String[] param : params) {
            if (param[0].equals(name) && !param[1].isEmpty()) {
                return param[1];
            }
        }
        return null;
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    public Double doubleParam(String name) {
        String value = param(name);
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The parameters as a map (first value of each name), for the request log.
     */
    public Map<String, String> paramMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] param : params) {
            if (!map.containsKey(param[0])) {
                map.put(param[0], param[1]);
            }
        }
        return map;
    }

    /**
     * True when the request carries a timestamp and a sign equal to the app's: MD5 of the non-empty pairs other
     * than sign, sorted by name then value, joined "a=1&b=2&" + "key=telrobex".
     */
    public boolean signOk() {
        String sign = param("sign");
        return sign != null && param("timestamp") != null && sign.equalsIgnoreCase(sign(signed));
    }

    public static String sign(List<String[]> params) {
        List<String[]> signed = new ArrayList<>();
        for (String[] param : params) {
            if (!"sign".equals(param[0]) && !param[1].isEmpty()) {
                signed.add(param);
            }
        }
        Collections.sort(signed, (a, b) -> {
            int byName = a[0].compareTo(b[0]);
            return byName != 0 ? byName : a[1].compareTo(b[1]);
        });
        StringBuilder text = new StringBuilder();
        for (String[] param : signed) {
            text.append(param[0]).append('=').append(param[1]).append('&');
        }
        text.append("key=").append(SIGN_KEY);
        return md5(text.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
