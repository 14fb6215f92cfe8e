// Stands in for the Braze (Appboy) SDK's IWebViewClientStateListener, which no registry here serves.
package com.appboy.ui.inappmessage.listeners;

public interface IWebViewClientStateListener {
    void onPageFinished();
}
