/*
 * Part of the backend stand-in (see Backend): page images and thumbnails, each a plain page-sized
 * placeholder in one colour that the page's path picks, for the titles, issues and pages that the data set
 * holds (and the titles' mastheads, the comments' uploads, the articles' images); any other image is missing (404).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class Images {
    private static final int[] COLOURS = {0xFFE8E4D8, 0xFFD8E4E8, 0xFFE4D8E8, 0xFFDDE8D8};

    private Images() {
    }

    /** A PNG of the width and height that the query asks for (thumbnails are smaller by default), or null when the data set holds no such image. */
    static byte[] page(Backend backend, String path, Map<String, String> query) {
        if (!held(backend, path, query)) {
            return null;
        }
        boolean thumbnail = path.startsWith("thumbnails");
        int width = number(query.get("width"), thumbnail ? 120 : 600);
        int height = number(query.get("height"), width * 4 / 3);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int colour = COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Whether the data set holds the image: a title's masthead (images/{cid}-masthead, -masthead-white), a comment's
     * upload (images/uploads/{id}), an article's image (images/ with its id as file), or a page of an issue, named by cid and date (yyyyMMdd; the newest issue without
     * one) or by issue key (file: cid and date first), and page (1 without one).
     */
    static boolean held(Backend backend, String path, Map<String, String> query) {
        String name = path.replaceFirst("^(images|thumbnails)/*", "");
        if (name.startsWith("uploads/")) {
            return RestApi.find(backend.list("uploads"), "Id", name.substring("uploads/".length())) != null;
        }
        if (name.matches(".+-masthead(-white)?")) {
            return backend.title(name.replaceFirst("-masthead(-white)?$", "")) != null;
        }
        String file = query.getOrDefault("file", "");
        for (JsonObject article : backend.rest.allArticles()) {
            if (article.has("Images") && RestApi.find(article.getAsJsonArray("Images"), "Id", file) != null) {
                return name.isEmpty();
            }
        }
        JsonObject title = backend.title(query.getOrDefault("cid", file.length() >= 12 ? file.substring(0, 4) : ""));
        if (!name.isEmpty() || title == null) {
            return false;
        }
        String date = query.getOrDefault("date", file.length() >= 12 ? file.substring(4, 12) : "").replace("-", "");
        for (JsonElement issue : title.getAsJsonArray("issues")) {
            if (date.isEmpty() || Backend.text(issue.getAsJsonObject(), "date").replace("-", "").equals(date)) {
                int page = RestApi.number(query.get("page"), 1);
                return page >= 1 && page <= issue.getAsJsonObject().get("pages").getAsInt();
            }
        }
        return false;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(1, Math.min(2000, Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
