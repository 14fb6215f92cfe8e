/*
 * Part of the backend stand-in (see Backend): page images and thumbnails, each a plain page-sized
 * placeholder in one colour that the page's path picks.
 */
package backend;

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

    /** A PNG of the width and height that the query asks for (thumbnails are smaller by default). */
    static byte[] page(String path, Map<String, String> query) {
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

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(1, Math.min(2000, Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
