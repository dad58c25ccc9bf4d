package tcserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * multipart/form-data reader of the stand-in server: text parts go into the form map; each file
 * part is kept in the server's file store under /Uploads/up/&lt;md5&gt;.&lt;ext&gt; and its name maps
 * to that path (several files of one name are joined with commas).
 */
final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, Map<String, String> form, Map<String, byte[]> files) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf(boundary, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                Matcher name = NAME.matcher(headers);
                Matcher file = FILENAME.matcher(headers);
                int from = start + 2 + split + 4;
                byte[] content = Arrays.copyOfRange(body, from, next - 2);
                if (name.find()) {
                    String key = name.group(1);
                    if (file.find()) {
                        String fileName = file.group(1);
                        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                        String path = "/Uploads/up/" + Crypto.md5(new String(content, StandardCharsets.ISO_8859_1)) + ext;
                        synchronized (files) {
                            files.put(path, content);
                        }
                        form.merge(key, path, (a, b) -> a + "," + b);
                    } else {
                        form.put(key, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            at = next;
        }
    }
}
