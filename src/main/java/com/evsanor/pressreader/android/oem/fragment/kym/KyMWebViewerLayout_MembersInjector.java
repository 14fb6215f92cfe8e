package com.evsanor.pressreader.android.oem.fragment.kym;

import app.ads.AdsManager;

/**
 * The members injector that the DI code generator makes for KyMWebViewerLayout's @Inject field.
 */
public final class KyMWebViewerLayout_MembersInjector {

    private KyMWebViewerLayout_MembersInjector() {
    }

    public static void injectAdvertisementFramework(KyMWebViewerLayout instance, AdsManager advertisementFramework) {
        instance.advertisementFramework = advertisementFramework;
    }
}
