package request;

import app.xml.XmlNode;

public final class Success implements RequestResponse.Result {
    public final XmlNode value;

    public Success(XmlNode value) {
        this.value = value;
    }
}
