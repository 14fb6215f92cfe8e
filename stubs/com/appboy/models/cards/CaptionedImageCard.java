// Stands in for the Braze (Appboy) SDK's content card with an image and a caption, which no
// registry here serves: its id, image, title, description and link.
package com.appboy.models.cards;

public class CaptionedImageCard extends Card {
    public String id;
    public String imageUrl;
    public String title;
    public String description;
    public String url;
}
