package app.resources;

import network.NetworkInfo;

/**
 * Downloads the resources that the server names by URL; given to the graphs as their network
 * information.
 */
public class ResourceUrlDownloader implements NetworkInfo {
}
