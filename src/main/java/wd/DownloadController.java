package wd;

public abstract class DownloadController {
    public abstract void update();
}
