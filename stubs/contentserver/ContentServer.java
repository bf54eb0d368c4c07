// Stand-in for the app's two content servers (the Webservice server and the media server), which
// cannot be reached here: one small HTTP server on loopback over a media folder.
//   POST .../Webservice/generalize_data.php  one JSON object: each subfolder of Webservice/ is a
//       list under its own name, each video in it an entry {"videos": url, "images": url}.
//   POST .../X.json  {"array": [{"Image": url, "Video": url, "Name": name}, ...]} for the videos
//       in the folder X beside it.
//   GET  any file of the folder. A POST to a folder that is not there is answered 404.
// A video's picture is the file of the same name with .png or .jpg.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {
    private final HttpServer server;
    private final File root;

    private ContentServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the folder on a free loopback port. */
    public static ContentServer start(File root) throws IOException {
        return new ContentServer(root);
    }

    /** The address of a path of the folder, such as "/Webservice/". */
    public String url(String path) {
        try {
            return new URI("http", null, "127.0.0.1", server.getAddress().getPort(), path, null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = exchange.getRequestMethod().equals("POST");
        File file = new File(root, path);
        File folder = new File(root, path.replaceFirst("\\.json$", ""));
        byte[] body = null;
        String type = "application/json";
        if (post && path.endsWith("/generalize_data.php") && file.getParentFile().isDirectory()) {
            body = lists(file.getParentFile(), path.substring(0, path.lastIndexOf('/') + 1)).toString().getBytes(StandardCharsets.UTF_8);
        } else if (post && path.endsWith(".json") && folder.isDirectory()) {
            body = category(folder, path.replaceFirst("\\.json$", "/")).toString().getBytes(StandardCharsets.UTF_8);
        } else if (!post && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject lists(File folder, String folderPath) {
        JsonObject lists = new JsonObject();
        File[] subfolders = folder.listFiles(File::isDirectory);
        for (File list : subfolders == null ? new File[0] : subfolders) {
            JsonArray entries = new JsonArray();
            for (File video : videos(list)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("videos", url(folderPath + list.getName() + "/" + video.getName()));
                entry.addProperty("images", url(folderPath + list.getName() + "/" + picture(video)));
                entries.add(entry);
            }
            lists.add(list.getName(), entries);
        }
        return lists;
    }

    private JsonObject category(File folder, String folderPath) {
        JsonArray entries = new JsonArray();
        for (File video : videos(folder)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Image", url(folderPath + picture(video)));
            entry.addProperty("Video", url(folderPath + video.getName()));
            entry.addProperty("Name", video.getName().substring(0, video.getName().lastIndexOf('.')));
            entries.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("array", entries);
        return answer;
    }

    private static File[] videos(File folder) {
        File[] videos = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        if (videos == null) {
            return new File[0];
        }
        Arrays.sort(videos);
        return videos;
    }

    private static String picture(File video) {
        String base = video.getName().substring(0, video.getName().lastIndexOf('.'));
        return new File(video.getParentFile(), base + ".png").exists() ? base + ".png" : base + ".jpg";
    }
}
