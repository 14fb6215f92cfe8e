package app.billing;

import app.outcome.Outcome;

import app.xml.XmlNode;

/**
 * The store took the request and the server answered; response is its receipt XML.
 */
public final class Failure extends Outcome {
    public final XmlNode response;

    public Failure(XmlNode response) {
        this.response = response;
    }
}
