/* Part of the stand-in for the app's backend (stubserver.StubServer): the files its answers link to, made on
   request — pictures under static/ (a plain PNG in a colour taken from the name), packages under download/ (bytes
   of the size the published version or the State names), pages under h5/, travelpage/, web/pages/ and
   api/service/fkUser/ (the user agreement and privacy policy) (a small HTML page naming itself) — and what users
   uploaded, under upload/. */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Assets {

    static final class File {
        final String type;
        final byte[] bytes;

        File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final State state;

    Assets(State state) {
        this.state = state;
    }

    static boolean handles(String path) {
        return path.startsWith("static/") || path.startsWith("download/") || path.startsWith("h5/")
                || path.startsWith("travelpage/") || path.startsWith("upload/")
                || path.startsWith("api/service/fkUser/") || path.startsWith("web/pages/");
    }

    /**
     * The file at the path, or null when there is none.
     */
    File get(String path, String query) {
        if (path.startsWith("static/")) {
            String name = path.substring("static/".length());
            return name.isEmpty() ? null : new File("image/png", png(name, 96, 96));
        }
        if (path.startsWith("upload/")) {
            synchronized (state) {
                byte[] bytes = state.uploads.get(path);
                return bytes == null ? null : new File("image/jpeg", bytes);
            }
        }
        if (path.startsWith("download/")) {
            String name = path.substring("download/".length());
            if (name.isEmpty()) {
                return null;
            }
            int size = state.apkSize;
            State.Version version = state.latestVersion;
            if (version != null && version.url != null && version.url.endsWith("/" + name)) {
                size = version.apkSize;
            }
            synchronized (state) {
                Integer n = state.downloads.get(name);
                state.downloads.put(name, n == null ? 1 : n + 1);
            }
            return new File("application/vnd.android.package-archive", apk(name, size));
        }
        String page = path.startsWith("h5/") ? path.substring("h5/".length()) : path;
        String body = "<h1>" + escape(page) + "</h1><p>" + escape(query == null ? "" : query) + "</p>";
        if (page.equals("goods") || page.startsWith("shop")) {
            body += goodsList(page.equals("goods"));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page)
                + "</title></head><body>" + body + "</body></html>";
        return new File("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The goods the shop keeps, a line each: id, name, price, stock, kind; on the goods page each with the button
     * whose script hands the goods to the app (android.buyGoodsNow(id, orderClass)).
     */
    private String goodsList(boolean buttons) {
        StringBuilder html = new StringBuilder("<ul>");
        synchronized (state) {
            for (State.Goods item : state.goods) {
                html.append("<li>").append(escape(item.id)).append(" · ").append(escape(item.title))
                        .append(String.format(" · ¥%.2f · 库存%d · %s", item.price, item.stock,
                                "10".equals(item.orderClass) ? "电子 (orderClass 10)" : "实物 (orderClass 20)"));
                if (buttons) {
                    html.append(" <button onclick=\"android.buyGoodsNow('").append(item.id).append("','")
                            .append(item.orderClass).append("')\">立即购买</button>");
                }
                html.append("</li>");
            }
        }
        return html.append("</ul>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * size bytes: a zip local-file signature, the name, then a pattern.
     */
    static byte[] apk(String name, int size) {
        byte[] bytes = new byte[Math.max(0, size)];
        byte[] head = ("PK\u0003\u0004" + name).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = i < head.length ? head[i] : (byte) (i * 31 + 7);
        }
        return bytes;
    }

    /**
     * A width × height PNG in one colour from the name's hash, with a darker one-pixel border.
     */
    static byte[] png(String name, int width, int height) {
        int hash = name.hashCode();
        int r = 64 + (hash & 0x7f);
        int g = 64 + ((hash >> 8) & 0x7f);
        int b = 64 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[height * (1 + width * 3)];
        int at = 0;
        for (int y = 0; y < height; y++) {
            raw[at++] = 0;
            for (int x = 0; x < width; x++) {
                boolean edge = x == 0 || y == 0 || x == width - 1 || y == height - 1;
                raw[at++] = (byte) (edge ? r / 2 : r);
                raw[at++] = (byte) (edge ? g / 2 : g);
                raw[at++] = (byte) (edge ? b / 2 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            compressed.write(buffer, 0, n);
        }
        deflater.end();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8);
            h.writeByte(2);
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        d.write(typeBytes);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
