// Stands in for the Braze (Appboy) SDK's content card base class, which no registry here serves:
// logClick reports a click on the card to Braze; nothing is sent here.
package com.appboy.models.cards;

public class Card {
    public boolean clicked;

    public boolean logClick() {
        clicked = true;
        return false;
    }
}
