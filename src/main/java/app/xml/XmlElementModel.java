/*
 * Builds a RegistrationField from a DOM element and adds nothing of its own.
 */
package app.xml;

import org.w3c.dom.Element;

import registration.RegistrationField;

public final class XmlElementModel extends RegistrationField {

    public XmlElementModel(Element element) {
        super(element);
    }
}
