package com.evsanor.pressreader.android;

import androidx.fragment.app.Fragment;

/** The images of a page's rich media gallery; arguments name the issue date, slug, page and resource ids. */
public class RichMediaGalleryFragment extends Fragment {
}
