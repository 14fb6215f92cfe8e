package transforms;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** How the app's thumbnails are fitted into their views: cropped to fill them from the centre. */
public final class ImageTransformation extends CenterCrop {
}
