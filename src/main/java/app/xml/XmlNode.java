package app.xml;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * An XML element read into a tree: its name, attributes, text and child elements. Parsing fills
 * this node from the document's root element.
 */
public class XmlNode {
    public String name;
    public String text = "";
    /** The value attribute, or the text when there is none. */
    public String value;
    public final HashMap<String, String> attributes = new HashMap<>();
    public final ArrayList<XmlNode> children = new ArrayList<>();

    public void parse(InputStream in) throws Exception {
        parseStream(in);
    }

    public void parseStream(InputStream in) throws Exception {
        read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
    }

    public void parseString(String content) throws Exception {
        read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(content))));
    }

    private void read(Document document) {
        fill(document.getDocumentElement());
    }

    private void fill(Node element) {
        name = element.getNodeName();
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            attributes.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        StringBuilder sb = new StringBuilder();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                XmlNode child = new XmlNode();
                child.fill(node);
                children.add(child);
            } else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
                sb.append(node.getNodeValue());
            }
        }
        text = sb.toString();
        value = attributes.containsKey("value") ? attributes.get("value") : text;
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public boolean hasChild(String childName) {
        return getChild(childName) != null;
    }

    public XmlNode getChild(String childName) {
        for (XmlNode child : children) {
            if (child.name.equals(childName)) {
                return child;
            }
        }
        return null;
    }
}
