package me.calvinex.packer_lib.model;

import android.net.Uri;

import java.util.List;

/**
 * A directory holding device images: its name, its absolute path and its images as file Uris.
 */
public class Folder {

    private String name;
    private String path;
    private List<Uri> images;

    public Folder(String name, String path, List<Uri> images) {
        this.name = name;
        this.path = path;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * The folder's own list, so images added to it join the folder.
     */
    public List<Uri> getImages() {
        return images;
    }
}
