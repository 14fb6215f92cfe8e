// Stands in for Glide's com.bumptech.glide.load.model.GlideUrl under its obfuscated name.
package g4;

import com.bumptech.glide.load.model.GlideUrl;

public class f_2 extends GlideUrl {
    public f_2(String url) {
        super(url);
    }
}
